package G0;

/** Stand-in for the media library's caption consumer of a timed buffer. */
public interface h {
    void b(long time, c0.t_2 buffer);
}
