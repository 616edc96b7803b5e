package j0;

/** Stand-in for a value class of the media player's events. */
public final class a_2 {
}
