package app.constraints;

import W1.q_2;

import kotlin.jvm.internal.Intrinsics;

public abstract class ConstraintTrackerTag {
    public static final String TAG;

    static {
        // Computed once at class load; the base tracker logs under this tag.
        String tag = q_2.f("ConstraintTracker");
        Intrinsics.checkNotNullExpressionValue(tag, "tagWithPrefix(\"ConstraintTracker\")");
        TAG = tag;
    }
}
