/*
 * Forwards ConnectivityManager network callbacks to one of two owners chosen by type. For type 0,
 * capability changes and network loss rebuild a NetworkState from the tracker's connectivity
 * manager and pass it to updateState. For other types, capability lists go to the receiver through
 * its main handler, and loss is posted to that handler after a delay. Only type 1 reacts to a
 * newly available network.
 */
package app.constraints;

import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import androidx.work.Logger;
import dev.fluttercommunity.plus.connectivity.Connectivity;
import dev.fluttercommunity.plus.connectivity.ConnectivityBroadcastReceiver;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

/**
 * The type decides what the owner is. Type 0 means a NetworkStateTracker, and any other type means
 * a ConnectivityBroadcastReceiver. A mismatched owner fails at the cast.
 */
public final class NetworkCallbackAdapter extends ConnectivityManager.NetworkCallback {
    public final int type;
    public final Object owner;

    public NetworkCallbackAdapter(Object owner, int type) {
        this.type = type;
        this.owner = owner;
    }

    @Override
    public void onAvailable(Network network) {
        // Only type 1 reacts here; type 0 and any other type fall back to the base callback.
        switch (type) {
            case 1:
                ConnectivityBroadcastReceiver receiver = (ConnectivityBroadcastReceiver) this.owner;
                // This callback carries no capabilities, so they are looked up for the new network
                // before the list is built.
                NetworkCapabilities networkCapabilities = receiver.connectivity.connectivityManager.getNetworkCapabilities(network);
                C3.c_2 runnable = new C3.c_2(29, receiver, Connectivity.getCapabilitiesList(networkCapabilities));
                // The work runs later on the receiver's handler, not inside the callback.
                receiver.mainHandler.post(runnable);
                break;
            default:
                super.onAvailable(network);
                break;
        }
    }

    @Override
    public final void onCapabilitiesChanged(Network network, NetworkCapabilities capabilities) {
        switch (type) {
            case 0:
                Intrinsics.checkNotNullParameter(network, "network");
                Intrinsics.checkNotNullParameter(capabilities, "capabilities");
                Logger.get().debug(NetworkStateHelper.TAG, "Network capabilities changed: " + capabilities);
                NetworkStateTracker tracker = (NetworkStateTracker) this.owner;
                // The capabilities passed in are only logged; the state is rebuilt from the
                // manager's active network, so a callback for any network reports the active
                // network's state.
                tracker.updateState(NetworkStateHelper.getNetworkState(tracker.connectivityManager));
                break;
            default:
                ConnectivityBroadcastReceiver receiver = (ConnectivityBroadcastReceiver) this.owner;
                ArrayList capabilitiesList = Connectivity.getCapabilitiesList(capabilities);
                C3.c_2 runnable = new C3.c_2(29, receiver, capabilitiesList);
                receiver.mainHandler.post(runnable);
                break;
        }
    }

    @Override
    public final void onLost(Network network) {
        switch (type) {
            case 0:
                Intrinsics.checkNotNullParameter(network, "network");
                Logger.get().debug(NetworkStateHelper.TAG, "Network connection lost");
                NetworkStateTracker tracker = (NetworkStateTracker) this.owner;
                // Loss is handled like a capability change: the state is read again from whatever
                // network is active now.
                tracker.updateState(NetworkStateHelper.getNetworkState(tracker.connectivityManager));
                break;
            default:
                ConnectivityBroadcastReceiver receiver = (ConnectivityBroadcastReceiver) this.owner;
                E0.c_2 runnable = new E0.c_2(receiver, 13);
                // Unlike the other callbacks, loss carries no capability list and is posted after
                // 500 milliseconds instead of at once.
                receiver.mainHandler.postDelayed(runnable, 500L);
                break;
        }
    }
}
