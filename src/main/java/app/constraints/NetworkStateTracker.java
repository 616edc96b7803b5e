package app.constraints;

import W1.q_2;

import android.content.Context;
import android.net.ConnectivityManager;

/**
 * Tracks the network state through the default network callback, which reads the state again on
 * every capability change or loss.
 */
public final class NetworkStateTracker extends ConstraintTracker {
    public final ConnectivityManager connectivityManager;
    public final NetworkCallbackAdapter networkCallback;

    public NetworkStateTracker(Context context, f2.i_2 taskExecutor) {
        super(context, taskExecutor);
        this.connectivityManager = (ConnectivityManager) this.appContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        this.networkCallback = new NetworkCallbackAdapter(this, 0);
    }

    @Override
    public final Object readCurrentState() {
        return NetworkStateHelper.getNetworkState(this.connectivityManager);
    }

    @Override
    public final void startTracking() {
        q_2.d().a(NetworkStateHelper.TAG, "Registering network callback");
        this.connectivityManager.registerDefaultNetworkCallback(this.networkCallback);
    }

    @Override
    public final void stopTracking() {
        q_2.d().a(NetworkStateHelper.TAG, "Unregistering network callback");
        this.connectivityManager.unregisterNetworkCallback(this.networkCallback);
    }
}
