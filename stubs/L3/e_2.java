package L3;

import kotlin.Result;

/** Stand-in for the Kotlin runtime's Result.exceptionOrNull, whose compiled name Java cannot call. */
public final class e_2 {
    public static Throwable a(Object result) {
        return result instanceof Result.Failure ? ((Result.Failure) result).exception : null;
    }
}
