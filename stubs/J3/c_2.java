package J3;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.WeakHashMap;

/** Stand-in for the webview plugin's instance manager: instances kept under the identifiers Dart gives them. */
public class c_2 {
    public final WeakHashMap<Object, Long> b = new WeakHashMap<>();
    public final HashMap<Long, WeakReference<Object>> c = new HashMap<>();
    public final HashMap<Long, Object> d = new HashMap<>();
    public final HashMap<WeakReference<Object>, Long> f = new HashMap<>();
    private final ReferenceQueue<Object> cleared = new ReferenceQueue<>();

    public void a(long identifier, Object instance) {
        if (c.containsKey(identifier)) {
            throw new IllegalArgumentException("Instance with identifier " + identifier + " already exists.");
        }
        WeakReference<Object> reference = new WeakReference<>(instance, cleared);
        b.put(instance, identifier);
        c.put(identifier, reference);
        f.put(reference, identifier);
        d.put(identifier, instance);
    }

    public Object e(long identifier) {
        WeakReference<Object> reference = c.get(identifier);
        return reference == null ? null : reference.get();
    }

    public void f() {
        for (Object reference; (reference = cleared.poll()) != null; ) {
            Long identifier = f.remove(reference);
            if (identifier != null) {
                c.remove(identifier);
            }
        }
    }
}
