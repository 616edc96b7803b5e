package M3;

import java.util.List;
import java.util.Set;
import kotlin.collections.CollectionsKt;

/** Stand-in for the Kotlin runtime's collection copies; hands on to kotlin-stdlib. */
public final class j_2 {
    public static <T> List<T> a0(Iterable<? extends T> items) {
        return CollectionsKt.toList(items);
    }

    public static <T> Set<T> c0(Iterable<? extends T> items) {
        return CollectionsKt.toSet(items);
    }
}
