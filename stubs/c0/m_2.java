package c0;

/** Stand-in for the media library's listener event: applies itself to a listener. */
public interface m_2 {
    void a(Object listener);
}
