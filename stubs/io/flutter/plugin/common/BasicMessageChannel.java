package io.flutter.plugin.common;

/** Stand-in for the Flutter engine's basic message channel: the handler of a message and its reply. */
public final class BasicMessageChannel {
    public interface MessageHandler<T> {
        void onMessage(T message, Reply<T> reply);
    }

    public interface Reply<T> {
        void reply(T reply);
    }
}
