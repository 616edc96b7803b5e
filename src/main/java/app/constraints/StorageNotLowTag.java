package app.constraints;

import W1.q_2;

import kotlin.jvm.internal.Intrinsics;

public abstract class StorageNotLowTag {
    public static final String TAG;

    static {
        // Computed once at class load; every storage-not-low tracker logs under this tag.
        String tag = q_2.f("StorageNotLowTracker");
        Intrinsics.checkNotNullExpressionValue(tag, "tagWithPrefix(\"StorageNotLowTracker\")");
        TAG = tag;
    }
}
