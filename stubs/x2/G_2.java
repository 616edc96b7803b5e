package x2;

/** Stand-in for a frame listener. */
public interface G_2 {
    void b(d1.a_2 frame);
}
