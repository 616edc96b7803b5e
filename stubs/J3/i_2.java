package J3;

/** Stand-in for the webview plugin's WebStorage proxy API. */
public final class i_2 {
    public final f_2 a;

    public i_2(f_2 a) {
        this.a = a;
    }
}
