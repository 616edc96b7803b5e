package io.flutter.plugin.common;

/** Stand-in for the Flutter engine's event channel: the sink that events go to. */
public final class EventChannel {
    /**
     * Flutter's sink also has error and endOfStream.
     */
    public interface EventSink {
        void success(Object event);
    }
}
