package g2;

import android.net.ConnectivityManager;
import android.net.Network;

/** Stand-in for WorkManager's active network helper. */
public final class j_2 {
    public static Network a(ConnectivityManager connectivityManager) {
        return connectivityManager.getActiveNetwork();
    }
}
