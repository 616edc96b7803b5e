package H2;

import java.util.Objects;

/** Stand-in for the component container's key: a type and its qualifier. */
public final class s_2 {
    public final Class<?> qualifier;
    public final Class<?> type;

    public s_2(Class<?> qualifier, Class<?> type) {
        this.qualifier = qualifier;
        this.type = type;
    }

    public static s_2 a(Class<?> type) {
        return new s_2(null, type);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof s_2 && Objects.equals(qualifier, ((s_2) other).qualifier)
                && type.equals(((s_2) other).type);
    }

    @Override
    public int hashCode() {
        return Objects.hash(qualifier, type);
    }
}
