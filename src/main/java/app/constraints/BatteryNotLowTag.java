package app.constraints;

import W1.q_2;

import kotlin.jvm.internal.Intrinsics;

public abstract class BatteryNotLowTag {
    public static final String TAG;

    static {
        // Computed once at class load; every battery-not-low tracker logs under this tag.
        String tag = q_2.f("BatteryNotLowTracker");
        Intrinsics.checkNotNullExpressionValue(tag, "tagWithPrefix(\"BatteryNotLowTracker\")");
        TAG = tag;
    }
}
