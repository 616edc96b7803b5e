/*
 * Holds one prefixed WorkManager log tag for storage-not-low tracking.
 */
package app.constraints;

import androidx.work.Logger;

public abstract class StorageNotLowTag {
    public static final String TAG;

    static {
        TAG = Logger.tagWithPrefix("StorageNotLowTracker");
    }
}
