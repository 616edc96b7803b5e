package J3;

import java.util.function.Consumer;

/** Stand-in for the webview plugin's proxy-API registrar: a listener of failed calls and the instance manager. */
public final class f_2 {
    public final Consumer<Object> o;
    public final c_2 p;

    public f_2(Consumer<Object> o, c_2 p) {
        this.o = o;
        this.p = p;
    }
}
