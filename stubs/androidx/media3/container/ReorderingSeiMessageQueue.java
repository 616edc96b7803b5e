package androidx.media3.container;

import androidx.media3.common.util.ParsableByteArray;

/** Stand-in for the media library's SEI message queue: the consumer of a timed SEI buffer. */
public final class ReorderingSeiMessageQueue {
    public interface SeiConsumer {
        void consume(long presentationTimeUs, ParsableByteArray seiBuffer);
    }
}
