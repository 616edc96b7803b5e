package W1;

import android.util.Log;

/** Stand-in for WorkManager's logger: "WM-" tags and one shared logger over android.util.Log. */
public final class q_2 {
    private static final int MAX_TAG_LENGTH = 23;
    private static final q_2 LOGGER = new q_2();

    public static String f(String tag) {
        String prefixed = "WM-" + tag;
        return prefixed.length() > MAX_TAG_LENGTH ? prefixed.substring(0, MAX_TAG_LENGTH) : prefixed;
    }

    public static q_2 d() {
        return LOGGER;
    }

    public void a(String tag, String message) {
        Log.d(tag, message);
    }

    public void c(String tag, String message, Throwable throwable) {
        Log.e(tag, message, throwable);
    }
}
