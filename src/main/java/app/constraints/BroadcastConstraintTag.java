/*
 * Holds one prefixed WorkManager log tag for broadcast-based constraint tracking.
 */
package app.constraints;

import androidx.work.Logger;

public abstract class BroadcastConstraintTag {
    public static final String TAG;

    static {
        TAG = Logger.tagWithPrefix("BrdcstRcvrCnstrntTrckr");
    }
}
