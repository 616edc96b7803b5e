package v0;

/** Stand-in for the media player's load data. */
public final class g_2 {
    public final int a;

    public g_2(int a) {
        this.a = a;
    }
}
