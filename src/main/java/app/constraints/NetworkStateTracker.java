/*
 * Reports network state to its ConstraintTracker base through the overrides below.
 * readCurrentState reads through NetworkStateHelper, the same path NetworkSnapshotPlugin uses.
 * startTracking and stopTracking pair a registration with its removal. The manager and the
 * callback are both fixed in the constructor, so every stop undoes its start with the same object.
 */
package app.constraints;

import android.content.Context;
import android.net.ConnectivityManager;
import androidx.work.Logger;
import androidx.work.impl.utils.taskexecutor.TaskExecutor;

/**
 * Tracks the network state through the default network callback, which reads the state again on
 * every capability change or loss.
 */
public final class NetworkStateTracker extends ConstraintTracker {
    public final ConnectivityManager connectivityManager;
    public final NetworkCallbackAdapter networkCallback;

    public NetworkStateTracker(Context context, TaskExecutor taskExecutor) {
        super(context, taskExecutor);
        // appContext comes from the base class and is set by super(...), so this lookup must stay
        // after that call.
        this.connectivityManager = (ConnectivityManager) this.appContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        // One adapter lives as long as the tracker, because unregisterNetworkCallback needs the
        // very instance that was registered.
        this.networkCallback = new NetworkCallbackAdapter(this, 0);
    }

    @Override
    public final Object readCurrentState() {
        return NetworkStateHelper.getNetworkState(this.connectivityManager);
    }

    @Override
    public final void startTracking() {
        Logger.get().debug(NetworkStateHelper.TAG, "Registering network callback");
        this.connectivityManager.registerDefaultNetworkCallback(this.networkCallback);
    }

    @Override
    public final void stopTracking() {
        Logger.get().debug(NetworkStateHelper.TAG, "Unregistering network callback");
        this.connectivityManager.unregisterNetworkCallback(this.networkCallback);
    }
}
