package androidx.media3.extractor;

/** Stand-in for the media library's binary search seeker: its time-to-target converter. */
public final class BinarySearchSeeker {
    public interface SeekTimestampConverter {
        long timeUsToTargetTime(long timeUs);
    }
}
