/*
 * Holds one prefixed WorkManager log tag for battery charging tracking.
 */
package app.constraints;

import androidx.work.Logger;

public abstract class BatteryChargingTag {
    public static final String TAG;

    static {
        TAG = Logger.tagWithPrefix("BatteryChrgTracker");
    }
}
