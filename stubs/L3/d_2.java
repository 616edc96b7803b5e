package L3;

/** Stand-in for the Kotlin runtime's Result failure: holds the throwable of a failed call. */
public final class d_2 {
    public final Throwable a;

    public d_2(Throwable a) {
        this.a = a;
    }
}
