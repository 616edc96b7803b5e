package app.constraints;

import W1.q_2;

import kotlin.jvm.internal.Intrinsics;

public abstract class BatteryChargingTag {
    public static final String TAG;

    static {
        // Computed once at class load; every charging tracker logs under this one tag.
        String tag = q_2.f("BatteryChrgTracker");
        Intrinsics.checkNotNullExpressionValue(tag, "tagWithPrefix(\"BatteryChrgTracker\")");
        TAG = tag;
    }
}
