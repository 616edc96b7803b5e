package C3;

import java.util.List;
import java.util.function.Consumer;

/**
 * Stand-in for a shared runnable of the libraries: kind 28 (listeners, tracker) tells each
 * listener the tracker's current state; kind 29 (receiver, list) sends the list to the receiver's
 * sink.
 */
public final class c_2 implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;

    public c_2(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public void run() {
        if (kind == 28) {
            Object state = ((app.constraints.ConstraintTracker) second).currentState;
            for (Object listener : (List<?>) first) {
                ((Consumer<Object>) listener).accept(state);
            }
        } else {
            ((dev.fluttercommunity.plus.connectivity.ConnectivityBroadcastReceiver) first).sendEvent(second);
        }
    }
}
