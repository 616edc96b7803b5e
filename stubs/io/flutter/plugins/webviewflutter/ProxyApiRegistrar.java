package io.flutter.plugins.webviewflutter;

import java.util.function.Consumer;

/** Stand-in for the webview plugin's proxy-API registrar: a listener of failed calls and the instance manager. */
public final class ProxyApiRegistrar {
    public final Consumer<Object> failureListener;
    public final InstanceManager instanceManager;

    public ProxyApiRegistrar(Consumer<Object> failureListener, InstanceManager instanceManager) {
        this.failureListener = failureListener;
        this.instanceManager = instanceManager;
    }
}
