package androidx.work.impl.utils;

import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;

/** Stand-in for WorkManager's network capabilities helpers. */
public final class NetworkApi21 {
    public static NetworkCapabilities getNetworkCapabilitiesCompat(ConnectivityManager connectivityManager, Network network) {
        return network == null ? null : connectivityManager.getNetworkCapabilities(network);
    }

    public static boolean hasCapabilityCompat(NetworkCapabilities capabilities, int capability) {
        return capabilities.hasCapability(capability);
    }
}
