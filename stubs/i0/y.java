package i0;

/** Stand-in for the media player, with its current value S. */
public final class y {
    public final Z.C_2 S;

    public y(Z.C_2 S) {
        this.S = S;
    }
}
