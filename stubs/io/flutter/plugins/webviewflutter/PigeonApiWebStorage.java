package io.flutter.plugins.webviewflutter;

/** Stand-in for the webview plugin's WebStorage proxy API. */
public final class PigeonApiWebStorage {
    /**
     * Declares none of the plugin's calls.
     */
    public final ProxyApiRegistrar pigeonRegistrar;

    public PigeonApiWebStorage(ProxyApiRegistrar pigeonRegistrar) {
        this.pigeonRegistrar = pigeonRegistrar;
    }
}
