package i0;

/** Stand-in for the media player's decoder counters. */
public final class d_2 {
    public final int g;
    public final int e;

    public d_2(int g, int e) {
        this.g = g;
        this.e = e;
    }
}
