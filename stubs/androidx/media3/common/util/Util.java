package androidx.media3.common.util;

/** Stand-in for the media library's utilities: clamping. */
public final class Util {
    public static long constrainValue(long value, long min, long max) {
        return Math.max(min, Math.min(value, max));
    }
}
