package app.constraints;

import W1.q_2;

public abstract class BatteryChargingTag {
    public static final String TAG;

    static {
        // Computed once at class load; every charging tracker logs under this one tag.
        TAG = q_2.f("BatteryChrgTracker");
    }
}
