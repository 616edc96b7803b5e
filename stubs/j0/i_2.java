package j0;

/** Stand-in for the media player's stats listener. */
public final class i_2 {
    public Z.H_2 o;
    public int y;
    public int z;
    public int w;
}
