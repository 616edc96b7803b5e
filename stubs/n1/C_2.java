package n1;

/** Stand-in for the caption reader: its outputs. */
public final class C_2 {
    public final c0.h[] c;

    public C_2(c0.h[] c) {
        this.c = c;
    }
}
