package i0;

/** Stand-in for the media player's event source: holds the player. */
public final class z {
    public final y a;

    public z(y a) {
        this.a = a;
    }
}
