package io.flutter.plugins.webviewflutter;

/** Stand-in for the webview plugin's error with a code, a message and details. */
public final class AndroidWebKitError extends RuntimeException {
    public final String code;
    public final Object details;

    public AndroidWebKitError(String code, String message, Object details) {
        super(message);
        this.code = code;
        this.details = details;
    }
}
