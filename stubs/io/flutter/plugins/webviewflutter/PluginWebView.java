package io.flutter.plugins.webviewflutter;

import android.content.Context;
import android.webkit.WebView;

/** Stand-in for the webview plugin's WebView. */
public class PluginWebView extends WebView {
    public PluginWebView(Context context) {
        super(context);
    }
}
