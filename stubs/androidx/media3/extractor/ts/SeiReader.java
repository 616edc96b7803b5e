package androidx.media3.extractor.ts;

import java.util.function.Consumer;

/** Stand-in for the caption reader: its outputs. */
public final class SeiReader {
    public final Consumer<Object>[] outputs;

    public SeiReader(Consumer<Object>[] outputs) {
        this.outputs = outputs;
    }
}
