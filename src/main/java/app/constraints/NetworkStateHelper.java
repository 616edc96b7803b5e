package app.constraints;

import W1.q_2;

import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;

import kotlin.jvm.internal.Intrinsics;

public abstract class NetworkStateHelper {
    public static final String TAG;

    static {
        // Computed once at class load; the network tracker and its callbacks log under this tag.
        TAG = q_2.f("NetworkStateTracker");
    }

    /**
     * Builds the state from the active network. Without active network info, both connected and
     * not-roaming come out false.
     */
    public static final b2.d_2 getNetworkState(ConnectivityManager connectivityManager) {
        Intrinsics.checkNotNullParameter(connectivityManager, "<this>");
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        boolean connected = activeNetworkInfo != null && activeNetworkInfo.isConnected();
        // Stays false when no capabilities are returned or reading them throws SecurityException;
        // that exception is logged, not rethrown.
        boolean validated = false;
        try {
            NetworkCapabilities networkCapabilities = g2.i_2.a(connectivityManager, g2.j_2.a(connectivityManager));
            if (networkCapabilities != null) {
                validated = g2.i_2.b(networkCapabilities, NetworkCapabilities.NET_CAPABILITY_VALIDATED);
            }
        } catch (SecurityException e) {
            q_2.d().c(TAG, "Unable to validate active network", e);
        }
        return new b2.d_2(connected, validated, connectivityManager.isActiveNetworkMetered(), activeNetworkInfo != null && !activeNetworkInfo.isRoaming());
    }
}
