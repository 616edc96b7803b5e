package io.flutter.plugins.webviewflutter;

import java.util.Collections;
import java.util.List;

/** Stand-in for the webview plugin's wrapper of a successful reply: [value]. */
public final class PigeonUtils {
    public static List<Object> wrapResult(Object value) {
        return Collections.singletonList(value);
    }
}
