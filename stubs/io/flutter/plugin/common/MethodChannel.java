package io.flutter.plugin.common;

/** Stand-in for the Flutter engine's method channel: the handler it calls and the result it hands in. */
public final class MethodChannel {
    public interface MethodCallHandler {
        void onMethodCall(MethodCall call, Result result);
    }

    public interface Result {
        void success(Object result);

        void error(String errorCode, String errorMessage, Object errorDetails);

        void notImplemented();
    }
}
