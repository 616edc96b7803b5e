package app.constraints;

import W1.q_2;

public abstract class ConstraintTrackerTag {
    public static final String TAG;

    static {
        // Computed once at class load; the base tracker logs under this tag.
        String tag = q_2.f("ConstraintTracker");
        X3.g_2.d(tag, "tagWithPrefix(\"ConstraintTracker\")");
        TAG = tag;
    }
}
