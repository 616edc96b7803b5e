package T2;

/** Stand-in for the user agent provider type. */
public interface b_2 {
}
