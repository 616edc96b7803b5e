package app.constraints;

import W1.q_2;

public abstract class BroadcastConstraintTag {
    public static final String TAG;

    static {
        // Computed once at class load; every broadcast-based constraint tracker logs under this
        // tag.
        TAG = q_2.f("BrdcstRcvrCnstrntTrckr");
    }
}
