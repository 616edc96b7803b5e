package E0;

import android.net.ConnectivityManager;
import androidx.work.impl.utils.NetworkApi21;
import androidx.work.impl.utils.NetworkApi23;

/** Stand-in for the connectivity plugin's runnable (kind 13): sends the active network's transports to the sink. */
public final class c_2 implements Runnable {
    public final f3.a_2 receiver;
    public final int kind;

    public c_2(f3.a_2 receiver, int kind) {
        this.receiver = receiver;
        this.kind = kind;
    }

    @Override
    public void run() {
        ConnectivityManager connectivityManager = (ConnectivityManager) receiver.n.o;
        receiver.a(A0.e_2.t(NetworkApi21.getNetworkCapabilitiesCompat(connectivityManager, NetworkApi23.getActiveNetworkCompat(connectivityManager))));
    }
}
