package io.flutter.plugin.common;

import java.util.Map;

/** Stand-in for the Flutter engine's method call: the method name and its arguments. */
public final class MethodCall {
    public final String method;
    public final Map<String, ?> arguments;

    public MethodCall(String method, Map<String, ?> arguments) {
        this.method = method;
        this.arguments = arguments;
    }

    /** The argument under key, or null when there are no arguments. */
    @SuppressWarnings("unchecked")
    public <T> T argument(String key) {
        return this.arguments == null ? null : (T) this.arguments.get(key);
    }
}
