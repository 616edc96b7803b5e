package io.flutter.plugins.webviewflutter;

/** Stand-in for the webview plugin's WebViewClient proxy API. */
public final class PigeonApiWebViewClient {
    /**
     * Declares none of the plugin's calls.
     */
    public final ProxyApiRegistrar pigeonRegistrar;

    public PigeonApiWebViewClient(ProxyApiRegistrar pigeonRegistrar) {
        this.pigeonRegistrar = pigeonRegistrar;
    }
}
