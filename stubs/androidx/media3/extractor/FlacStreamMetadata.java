package androidx.media3.extractor;

/** Stand-in for a FLAC stream's info: sample rate and total samples. */
public final class FlacStreamMetadata {
    public final int sampleRate;
    public final long totalSamples;

    public FlacStreamMetadata(int sampleRate, long totalSamples) {
        this.sampleRate = sampleRate;
        this.totalSamples = totalSamples;
    }
}
