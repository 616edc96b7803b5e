package c0;

/** Stand-in for the media library's byte buffer: bytes with a read position and a limit. */
public final class t_2 {
    public final byte[] a;
    public int b;
    public int c;

    public t_2(byte[] a) {
        this.a = a;
        this.c = a.length;
    }

    public int readUnsignedByte() {
        return a[b++] & 0xFF;
    }
}
