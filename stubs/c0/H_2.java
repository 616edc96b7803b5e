package c0;

/** Stand-in for the media library's utilities: clamping. */
public final class H_2 {
    public static long k(long value, long min, long max) {
        return Math.max(min, Math.min(value, max));
    }
}
