package f3;

import android.net.ConnectivityManager;
import android.os.Handler;
import android.os.Looper;

import io.flutter.plugin.common.EventChannel;

/** Stand-in for the connectivity plugin's event receiver: sends transport lists to its sink. */
public final class a_2 {
    public final A0.e_2 n;
    public final Handler p = new Handler(Looper.getMainLooper());
    public EventChannel.EventSink o;

    public a_2(A0.e_2 n) {
        this.n = n;
    }

    /** Takes the sink and starts listening to the default network. */
    public void b(EventChannel.EventSink sink) {
        this.o = sink;
        ((ConnectivityManager) n.o).registerDefaultNetworkCallback(new app.constraints.NetworkCallbackAdapter(this, 1));
    }

    public void a(Object transports) {
        o.success(transports);
    }
}
