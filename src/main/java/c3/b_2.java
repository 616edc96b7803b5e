package c3;

import android.content.Context;
import android.net.ConnectivityManager;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The snapshot channel's source: the current network state as a map for Flutter.
 */
public final class b_2 {
    public final Context context;

    public b_2(Context context) {
        this.context = context;
    }

    public final Map<String, Boolean> a() {
        ConnectivityManager connectivityManager = (ConnectivityManager) this.context.getSystemService(Context.CONNECTIVITY_SERVICE);
        b2.d_2 state = app.constraints.NetworkStateHelper.getNetworkState(connectivityManager);
        Map<String, Boolean> snapshot = new LinkedHashMap<>();
        snapshot.put("isConnected", state.isConnected);
        snapshot.put("isValidated", state.isValidated);
        snapshot.put("isMetered", state.isMetered);
        snapshot.put("isNotRoaming", state.isNotRoaming);
        return snapshot;
    }
}
