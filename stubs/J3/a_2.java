package J3;

/** Stand-in for the webview plugin's error with a code, a message and details. */
public final class a_2 extends RuntimeException {
    public final String n;
    public final String o;
    public final Object p;

    public a_2(String n, String o, Object p) {
        super(o);
        this.n = n;
        this.o = o;
        this.p = p;
    }
}
