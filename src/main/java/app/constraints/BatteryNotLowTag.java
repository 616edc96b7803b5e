/*
 * Holds one prefixed WorkManager log tag for battery-not-low tracking.
 */
package app.constraints;

import androidx.work.Logger;

public abstract class BatteryNotLowTag {
    public static final String TAG;

    static {
        TAG = Logger.tagWithPrefix("BatteryNotLowTracker");
    }
}
