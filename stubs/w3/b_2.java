package w3;

/** Stand-in for the Flutter engine's message handler of a basic message channel. */
public interface b_2 {
    void l(Object message, f2.e_2 reply);
}
