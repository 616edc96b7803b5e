package androidx.work.impl.utils.taskexecutor;

import androidx.work.impl.utils.SerialExecutorImpl;

/** Stand-in for WorkManager's task executor: the serial executor that trackers tell their listeners on. */
public final class TaskExecutor {
    public final SerialExecutorImpl serialTaskExecutor;

    public TaskExecutor(SerialExecutorImpl serialTaskExecutor) {
        this.serialTaskExecutor = serialTaskExecutor;
    }
}
