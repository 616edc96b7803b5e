package androidx.work.impl.utils;

import android.net.ConnectivityManager;
import android.net.Network;

/** Stand-in for WorkManager's active network helper. */
public final class NetworkApi23 {
    public static Network getActiveNetworkCompat(ConnectivityManager connectivityManager) {
        return connectivityManager.getActiveNetwork();
    }
}
