package X3;

import kotlin.jvm.internal.Intrinsics;

/** Stand-in for the Kotlin runtime's intrinsics (equality, null checks, compare); hands on to kotlin-stdlib. */
public final class g_2 {
    public static boolean a(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    public static void b(Object value) {
        Intrinsics.checkNotNull(value);
    }

    public static void d(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static void e(Object value, String parameter) {
        Intrinsics.checkNotNullParameter(value, parameter);
    }

    public static int f(int first, int second) {
        return Intrinsics.compare(first, second);
    }
}
