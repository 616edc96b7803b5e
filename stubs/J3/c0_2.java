package J3;

import android.content.Context;
import android.webkit.WebView;

/** Stand-in for the webview plugin's WebView. */
public class c0_2 extends WebView {
    public c0_2(Context context) {
        super(context);
    }
}
