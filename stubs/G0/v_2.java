package G0;

/** Stand-in for a FLAC stream's info: sample rate and total samples. */
public final class v_2 {
    public final int e;
    public final long j;

    public v_2(int e, long j) {
        this.e = e;
        this.j = j;
    }
}
