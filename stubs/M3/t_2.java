package M3;

import java.util.Set;
import kotlin.collections.SetsKt;

/** Stand-in for the Kotlin runtime's empty read-only set. */
public final class t_2 {
    public static final Set n = SetsKt.emptySet();
}
