package app.constraints;

import W1.q_2;

public abstract class BatteryNotLowTag {
    public static final String TAG;

    static {
        // Computed once at class load; every battery-not-low tracker logs under this tag.
        TAG = q_2.f("BatteryNotLowTracker");
    }
}
