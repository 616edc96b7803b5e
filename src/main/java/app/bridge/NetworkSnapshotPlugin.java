/*
 * Builds a fresh map of four network flags on every call for the Flutter side. Nothing is cached,
 * so each snapshot queries ConnectivityManager again.
 */
package app.bridge;

import android.content.Context;
import android.net.ConnectivityManager;
import androidx.work.impl.constraints.NetworkState;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The snapshot channel's source: the current network state as a map for Flutter.
 */
public final class NetworkSnapshotPlugin {
    public final Context context;

    public NetworkSnapshotPlugin(Context context) {
        this.context = context;
    }

    public final Map<String, Boolean> snapshot() {
        ConnectivityManager connectivityManager = (ConnectivityManager) this.context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // This is the same helper NetworkStateTracker calls, so both read the state the same way.
        NetworkState state = app.constraints.NetworkStateHelper.getNetworkState(connectivityManager);
        // LinkedHashMap keeps insertion order, so Flutter receives isConnected, isValidated,
        // isMetered and isNotRoaming in that order.
        Map<String, Boolean> snapshot = new LinkedHashMap<>();
        snapshot.put("isConnected", state.isConnected);
        snapshot.put("isValidated", state.isValidated);
        snapshot.put("isMetered", state.isMetered);
        snapshot.put("isNotRoaming", state.isNotRoaming);
        return snapshot;
    }
}
