package androidx.work;

import android.util.Log;

/** Stand-in for WorkManager's logger: "WM-" tags and one shared logger over android.util.Log. */
public final class Logger {
    private static final int MAX_TAG_LENGTH = 23;
    private static final Logger LOGGER = new Logger();

    public static String tagWithPrefix(String tag) {
        String prefixed = "WM-" + tag;
        return prefixed.length() > MAX_TAG_LENGTH ? prefixed.substring(0, MAX_TAG_LENGTH) : prefixed;
    }

    public static Logger get() {
        return LOGGER;
    }

    /**
     * Always logs here; WorkManager's logger drops messages below its minimum level.
     */
    public void debug(String tag, String message) {
        Log.d(tag, message);
    }

    public void error(String tag, String message, Throwable throwable) {
        Log.e(tag, message, throwable);
    }
}
