/*
 * Builds one NetworkState from a ConnectivityManager. Connected and not-roaming come from the
 * active network info, validated comes from the active network's capabilities, and metered comes
 * from the manager itself. NetworkCallbackAdapter calls it on each capability change or network
 * loss for a type 0 owner.
 */
package app.constraints;

import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import androidx.work.Logger;
import androidx.work.impl.constraints.NetworkState;
import androidx.work.impl.utils.NetworkApi21;
import androidx.work.impl.utils.NetworkApi23;

import kotlin.jvm.internal.Intrinsics;

public abstract class NetworkStateHelper {
    public static final String TAG;

    static {
        TAG = Logger.tagWithPrefix("NetworkStateTracker");
    }

    public static final NetworkState getNetworkState(ConnectivityManager connectivityManager) {
        Intrinsics.checkNotNullParameter(connectivityManager, "<this>");
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        // No active network info counts as not connected.
        boolean connected = activeNetworkInfo != null && activeNetworkInfo.isConnected();
        boolean validated = false;
        // A SecurityException while reading capabilities is logged and leaves validated false,
        // while the other three values are still filled in.
        try {
            NetworkCapabilities networkCapabilities = NetworkApi21.getNetworkCapabilitiesCompat(connectivityManager, NetworkApi23.getActiveNetworkCompat(connectivityManager));
            if (networkCapabilities != null) {
                validated = NetworkApi21.hasCapabilityCompat(networkCapabilities, NetworkCapabilities.NET_CAPABILITY_VALIDATED);
            }
        } catch (SecurityException e) {
            Logger.get().error(TAG, "Unable to validate active network", e);
        }
        // The last value is true only when info exists and is not roaming, so missing info gives
        // false.
        return new NetworkState(connected, validated, connectivityManager.isActiveNetworkMetered(), activeNetworkInfo != null && !activeNetworkInfo.isRoaming());
    }
}
