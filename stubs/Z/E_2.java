package Z;

/** Stand-in for a value class of the media player's events. */
public final class E_2 {
}
