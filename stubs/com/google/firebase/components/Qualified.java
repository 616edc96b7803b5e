package com.google.firebase.components;

import java.util.Objects;

/** Stand-in for the component container's key: a type and its qualifier. */
public final class Qualified {
    public final Class<?> qualifier;
    public final Class<?> type;

    public Qualified(Class<?> qualifier, Class<?> type) {
        this.qualifier = qualifier;
        this.type = type;
    }

    /**
     * Unqualified keys use a null qualifier here; Firebase uses a private marker annotation.
     */
    public static Qualified unqualified(Class<?> type) {
        return new Qualified(null, type);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof Qualified && Objects.equals(qualifier, ((Qualified) other).qualifier)
                && type.equals(((Qualified) other).type);
    }

    @Override
    public int hashCode() {
        return Objects.hash(qualifier, type);
    }
}
