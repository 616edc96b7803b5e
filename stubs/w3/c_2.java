package w3;

/** Stand-in for the Flutter engine's reply callback of a sent message. */
public interface c_2 extends f2.e_2 {
}
