package app.constraints;

import W1.q_2;

import kotlin.jvm.internal.Intrinsics;

public abstract class BroadcastConstraintTag {
    public static final String TAG;

    static {
        // Computed once at class load; every broadcast-based constraint tracker logs under this
        // tag.
        String tag = q_2.f("BrdcstRcvrCnstrntTrckr");
        Intrinsics.checkNotNullExpressionValue(tag, "tagWithPrefix(\"BrdcstRcvrCnstrntTrckr\")");
        TAG = tag;
    }
}
