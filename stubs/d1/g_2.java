package d1;

/** Stand-in for an encoded frame or caption: its time and bytes. */
public final class g_2 {
    public final long a;
    public final byte[] b;

    public g_2(long a, byte[] b) {
        this.a = a;
        this.b = b;
    }
}
