package io.flutter.plugins.webviewflutter;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.WeakHashMap;

/** Stand-in for the webview plugin's instance manager: instances kept under the identifiers Dart gives them. */
public class InstanceManager {
    public final WeakHashMap<Object, Long> identifiers = new WeakHashMap<>();
    public final HashMap<Long, WeakReference<Object>> weakInstances = new HashMap<>();
    public final HashMap<Long, Object> strongInstances = new HashMap<>();
    public final HashMap<WeakReference<Object>, Long> weakReferencesToIdentifiers = new HashMap<>();
    private final ReferenceQueue<Object> cleared = new ReferenceQueue<>();

    public void addDartCreatedInstance(long identifier, Object instance) {
        // The plugin's manager also rejects negative identifiers; this stub accepts them.
        if (weakInstances.containsKey(identifier)) {
            throw new IllegalArgumentException("Instance with identifier " + identifier + " already exists.");
        }
        WeakReference<Object> reference = new WeakReference<>(instance, cleared);
        identifiers.put(instance, identifier);
        weakInstances.put(identifier, reference);
        weakReferencesToIdentifiers.put(reference, identifier);
        strongInstances.put(identifier, instance);
    }

    public Object getInstance(long identifier) {
        WeakReference<Object> reference = weakInstances.get(identifier);
        return reference == null ? null : reference.get();
    }

    public void releaseAllFinalizedInstances() {
        for (Object reference; (reference = cleared.poll()) != null; ) {
            Long identifier = weakReferencesToIdentifiers.remove(reference);
            // Unlike the plugin's manager, this stub tells no finalization listener and does not
            // schedule itself to run again.
            if (identifier != null) {
                weakInstances.remove(identifier);
            }
        }
    }
}
