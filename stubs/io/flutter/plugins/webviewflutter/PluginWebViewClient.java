package io.flutter.plugins.webviewflutter;

import android.webkit.WebViewClient;

/** Stand-in for the webview plugin's WebViewClient, bound to its proxy API. */
public final class PluginWebViewClient extends WebViewClient {
    public final PigeonApiWebViewClient api;

    public PluginWebViewClient(PigeonApiWebViewClient api) {
        this.api = api;
    }
}
