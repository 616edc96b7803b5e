package M3;

import java.util.List;
import kotlin.collections.ArraysKt;

/** Stand-in for the Kotlin runtime's Array.asList; hands on to kotlin-stdlib. */
public final class k_2 {
    public static <T> List<T> T(T[] array) {
        return ArraysKt.asList(array);
    }
}
