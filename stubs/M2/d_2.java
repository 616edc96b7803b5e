package M2;

/** Stand-in for the heartbeat consumer type. */
public interface d_2 {
}
