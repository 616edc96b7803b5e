package E0;

import android.net.ConnectivityManager;
import androidx.work.impl.utils.NetworkApi21;
import androidx.work.impl.utils.NetworkApi23;
import dev.fluttercommunity.plus.connectivity.Connectivity;
import dev.fluttercommunity.plus.connectivity.ConnectivityBroadcastReceiver;

/** Stand-in for the connectivity plugin's runnable (kind 13): sends the active network's transports to the sink. */
public final class c_2 implements Runnable {
    public final ConnectivityBroadcastReceiver receiver;
    public final int kind;

    public c_2(ConnectivityBroadcastReceiver receiver, int kind) {
        this.receiver = receiver;
        this.kind = kind;
    }

    @Override
    public void run() {
        ConnectivityManager connectivityManager = receiver.connectivity.connectivityManager;
        receiver.sendEvent(Connectivity.getCapabilitiesList(NetworkApi21.getNetworkCapabilitiesCompat(connectivityManager, NetworkApi23.getActiveNetworkCompat(connectivityManager))));
    }
}
