package dev.fluttercommunity.plus.connectivity;

import android.os.Handler;
import android.os.Looper;

import io.flutter.plugin.common.EventChannel;

/** Stand-in for the connectivity plugin's event receiver: sends transport lists to its sink. */
public final class ConnectivityBroadcastReceiver {
    public final Connectivity connectivity;
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public EventChannel.EventSink events;

    public ConnectivityBroadcastReceiver(Connectivity connectivity) {
        this.connectivity = connectivity;
    }

    /** Takes the sink and starts listening to the default network. */
    public void onListen(EventChannel.EventSink events) {
        this.events = events;
        connectivity.connectivityManager.registerDefaultNetworkCallback(new app.constraints.NetworkCallbackAdapter(this, 1));
    }

    /**
     * Calls the sink directly; the plugin's receiver posts each event to the main thread.
     */
    public void sendEvent(Object transports) {
        events.success(transports);
    }
}
