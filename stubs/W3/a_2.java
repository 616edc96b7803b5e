package W3;

/** Stand-in for the Kotlin runtime's Function0: a function of no arguments. */
public interface a_2 {
    Object b();
}
