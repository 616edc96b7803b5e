package M3;

/** Stand-in for the Kotlin runtime's map capacity: a hash capacity that holds that many elements without a resize. */
public final class v_2 {
    public static int X(int expectedSize) {
        if (expectedSize < 3) {
            return expectedSize + 1;
        }
        if (expectedSize < (1 << 30)) {
            return (int) (expectedSize / 0.75f + 1.0f);
        }
        return Integer.MAX_VALUE;
    }
}
