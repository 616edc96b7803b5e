package s1;

import android.util.Log;
import java.util.function.Consumer;

/** Stand-in for the webview plugin's error reporter: logs under the API's name and tells the listener. */
public final class a_2 {
    public static void p(J3.a_2 error, String api, Consumer<Object> listener) {
        Log.e(api, error.n + ": " + error.o, error);
        listener.accept(error);
    }

    public static void u(String code, String message, Object details, String api, Consumer<Object> listener) {
        p(new J3.a_2(code, message, details), api, listener);
    }
}
