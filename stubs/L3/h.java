package L3;

/** Stand-in for the Kotlin runtime's Unit: the one value of a call that returns nothing. */
public final class h {
    public static final h a = new h();

    private h() {
    }
}
