/*
 * Holds one prefixed WorkManager log tag for the general constraint tracker.
 */
package app.constraints;

import androidx.work.Logger;

public abstract class ConstraintTrackerTag {
    public static final String TAG;

    static {
        TAG = Logger.tagWithPrefix("ConstraintTracker");
    }
}
