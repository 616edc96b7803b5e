package f2;

import java.util.Collections;
import java.util.List;

/** Stand-in for the webview plugin's wrapper of a successful reply: [value]. */
public final class f_2 {
    public static List<Object> w(Object value) {
        return Collections.singletonList(value);
    }
}
