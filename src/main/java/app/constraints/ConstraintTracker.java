/*
 * Holds the last known value of one constraint, its listeners and an executor. Subclasses read,
 * start and stop tracking and report new values through updateState, which stores a value and
 * queues work on the serial executor only when the value differs from the stored one.
 */
package app.constraints;

import android.content.Context;
import androidx.work.impl.utils.taskexecutor.TaskExecutor;

import java.util.LinkedHashSet;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public abstract class ConstraintTracker {
    public final Context appContext;
    public final TaskExecutor taskExecutor;
    public final Object lock;
    public final LinkedHashSet listeners;
    public Object currentState;

    public ConstraintTracker(Context context, TaskExecutor taskExecutor) {
        this.taskExecutor = taskExecutor;
        Context applicationContext = context.getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(applicationContext, "context.applicationContext");
        this.appContext = applicationContext;
        this.lock = new Object();
        this.listeners = new LinkedHashSet();
    }

    public abstract Object readCurrentState();

    public abstract void startTracking();

    public abstract void stopTracking();

    public final void updateState(Object newState) {
        synchronized (this.lock) {
            Object state = this.currentState;
            // An unset current state always counts as a change, and an equal state queues nothing.
            if (state == null || !state.equals(newState)) {
                this.currentState = newState;
                // The listeners are copied while the lock is held, so later changes to the set
                // cannot alter the list the queued task receives.
                List listenerListCopy = CollectionsKt.toList(this.listeners);
                this.taskExecutor.serialTaskExecutor.execute(new C3.c_2(28, listenerListCopy, this));
            }
        }
    }
}
