package a;

/** Stand-in for the Kotlin runtime's createFailure: wraps a throwable as a failed result. */
public final class a_2 {
    public static Object n(Throwable throwable) {
        return new L3.d_2(throwable);
    }
}
