package Z;

/** Stand-in for the media player's listener. */
public interface K_2 {
    void A(C_2 value);

    void C(d_2 value);

    void z(b0.c_2 value);

    void h(E_2 value);
}
