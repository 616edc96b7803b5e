package M2;

import android.content.Context;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.function.Supplier;

/** Stand-in for the heartbeat controller: keeps what it is built from. */
public final class c_2 {
    public final Context a;
    public final String b;
    public final Set c;
    public final Supplier d;
    public final Executor e;

    public c_2(Context a, String b, Set c, Supplier d, Executor e) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
    }
}
