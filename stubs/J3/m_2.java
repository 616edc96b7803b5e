package J3;

/** Stand-in for the webview plugin's WebViewClient proxy API. */
public final class m_2 {
    public final f_2 a;

    public m_2(f_2 a) {
        this.a = a;
    }
}
