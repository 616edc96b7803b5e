package androidx.media3.common.util;

/** Stand-in for the media library's listener set: an event applies itself to a listener. */
public final class ListenerSet {
    public interface Event<T> {
        void invoke(T listener);
    }
}
