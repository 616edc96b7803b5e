package androidx.media3.common.util;

/** Stand-in for the media library's byte buffer: bytes with a read position and a limit. */
public final class ParsableByteArray {
    public final byte[] data;
    public int position;
    public int limit;

    public ParsableByteArray(byte[] data) {
        this.data = data;
        this.limit = data.length;
    }

    public int readUnsignedByte() {
        return data[position++] & 0xFF;
    }
}
