package app.constraints;

import W1.q_2;

public abstract class ConstraintTrackerTag {
    public static final String TAG;

    static {
        // Computed once at class load; the base tracker logs under this tag.
        TAG = q_2.f("ConstraintTracker");
    }
}
