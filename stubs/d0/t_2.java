package d0;

/** Stand-in for the media library's time-to-sample converter. */
public interface t_2 {
    long d(long time);
}
