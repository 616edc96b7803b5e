package L3;

/** Stand-in for the Kotlin runtime's Result.exceptionOrNull. */
public final class e_2 {
    public static Throwable a(Object result) {
        return result instanceof d_2 ? ((d_2) result).a : null;
    }
}
