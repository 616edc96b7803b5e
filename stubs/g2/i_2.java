package g2;

import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;

/** Stand-in for WorkManager's network capabilities helpers. */
public final class i_2 {
    public static NetworkCapabilities a(ConnectivityManager connectivityManager, Network network) {
        return network == null ? null : connectivityManager.getNetworkCapabilities(network);
    }

    public static boolean b(NetworkCapabilities capabilities, int capability) {
        return capabilities.hasCapability(capability);
    }
}
