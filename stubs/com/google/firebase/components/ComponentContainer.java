package com.google.firebase.components;

import java.util.Map;
import java.util.Set;
import java.util.function.Supplier;

/** Stand-in for the component container: components by key; a set under a key is its set of all. */
public final class ComponentContainer {
    public final Map<Qualified, Object> components;

    public ComponentContainer(Map<Qualified, Object> components) {
        this.components = components;
    }

    public <T> T get(Class<T> type) {
        return type.cast(get(Qualified.unqualified(type)));
    }

    public Object get(Qualified key) {
        return components.get(key);
    }

    public Set setOf(Qualified key) {
        return (Set) get(key);
    }

    public Supplier getProvider(Class type) {
        return () -> get(type);
    }
}
