package f2;

/** Stand-in for the Flutter engine's message reply. */
public interface e_2 {
    void L(Object reply);
}
