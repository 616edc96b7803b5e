package J3;

import android.webkit.WebViewClient;

/** Stand-in for the webview plugin's WebViewClient, bound to its proxy API. */
public final class X_2 extends WebViewClient {
    public final m_2 a;

    public X_2(m_2 a) {
        this.a = a;
    }
}
