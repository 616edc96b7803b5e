package androidx.media3.extractor;

import androidx.media3.common.util.ParsableByteArray;

import d1.g_2;

import java.util.Arrays;
import java.util.function.Consumer;

/** Stand-in for the media library's caption reader of SEI messages. */
public final class CeaUtil {
    private static final int PAYLOAD_TYPE_CC = 4;

    public static void consume(long time, ParsableByteArray buffer, Consumer<Object>[] outputs) {
        while (buffer.limit - buffer.position > 1) {
            int payloadType = readSeiNumber(buffer);
            int payloadSize = readSeiNumber(buffer);
            int end = buffer.position + payloadSize;
            // Unlike media3, which skips oversized payloads and checks the caption header, this
            // stub hands every type-4 payload whole to each output.
            if (payloadType == PAYLOAD_TYPE_CC) {
                consumeCcData(time, new ParsableByteArray(Arrays.copyOfRange(buffer.data, buffer.position, end)), outputs);
            }
            buffer.position = end;
        }
    }

    public static void consumeCcData(long time, ParsableByteArray buffer, Consumer<Object>[] outputs) {
        byte[] bytes = Arrays.copyOfRange(buffer.data, buffer.position, buffer.limit);
        buffer.position = buffer.limit;
        for (Consumer<Object> output : outputs) {
            output.accept(new g_2(time, bytes));
        }
    }

    /** A run of 0xFF bytes, each worth 255, then a last byte added to them. */
    private static int readSeiNumber(ParsableByteArray buffer) {
        int value = 0;
        int next;
        do {
            next = buffer.readUnsignedByte();
            value += next;
        } while (next == 0xFF);
        return value;
    }
}
