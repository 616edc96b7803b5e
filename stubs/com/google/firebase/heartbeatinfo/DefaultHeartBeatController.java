package com.google.firebase.heartbeatinfo;

import android.content.Context;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.function.Supplier;

/** Stand-in for the heartbeat controller: keeps what it is built from. */
public final class DefaultHeartBeatController {
    public final Context context;
    public final String persistenceKey;
    public final Set consumers;
    public final Supplier userAgentProvider;
    public final Executor backgroundExecutor;

    /**
     * Only keeps its arguments; Firebase's controller also builds heartbeat storage from the
     * context and key.
     */
    public DefaultHeartBeatController(Context context, String persistenceKey, Set consumers, Supplier userAgentProvider, Executor backgroundExecutor) {
        this.context = context;
        this.persistenceKey = persistenceKey;
        this.consumers = consumers;
        this.userAgentProvider = userAgentProvider;
        this.backgroundExecutor = backgroundExecutor;
    }
}
