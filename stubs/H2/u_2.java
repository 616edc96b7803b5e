package H2;

import java.util.Map;
import java.util.Set;
import java.util.function.Supplier;

/** Stand-in for the component container: components by key; a set under a key is its set of all. */
public final class u_2 {
    public final Map<s_2, Object> components;

    public u_2(Map<s_2, Object> components) {
        this.components = components;
    }

    public <T> T a(Class<T> type) {
        return type.cast(b(s_2.a(type)));
    }

    public Object b(s_2 key) {
        return components.get(key);
    }

    public Set c(s_2 key) {
        return (Set) b(key);
    }

    public Supplier f(Class type) {
        return () -> a(type);
    }
}
