package c0;

/** Stand-in for the media library's consumer of one value. */
public interface h {
    void accept(Object value);
}
