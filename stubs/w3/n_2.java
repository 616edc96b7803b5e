package w3;

/** Stand-in for the Flutter engine's method-call handler. */
public interface n_2 {
    void J(f2.c_2 call, X2.f_2 result);
}
