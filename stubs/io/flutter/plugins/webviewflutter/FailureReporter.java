package io.flutter.plugins.webviewflutter;

import android.util.Log;
import java.util.function.Consumer;

/** Stand-in for the webview plugin's error reporter: logs under the API's name and tells the listener. */
public final class FailureReporter {
    public static void report(AndroidWebKitError error, String api, Consumer<Object> listener) {
        Log.e(api, error.code + ": " + error.getMessage(), error);
        listener.accept(error);
    }

    public static void report(String code, String message, Object details, String api, Consumer<Object> listener) {
        report(new AndroidWebKitError(code, message, details), api, listener);
    }
}
