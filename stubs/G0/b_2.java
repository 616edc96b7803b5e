package G0;

import c0.t_2;
import d1.g_2;
import java.util.Arrays;

/** Stand-in for the media library's caption reader of SEI messages. */
public final class b_2 {
    private static final int PAYLOAD_TYPE_CC = 4;

    public static void f(long time, t_2 buffer, c0.h[] outputs) {
        while (buffer.c - buffer.b > 1) {
            int payloadType = readSeiNumber(buffer);
            int payloadSize = readSeiNumber(buffer);
            int end = buffer.b + payloadSize;
            if (payloadType == PAYLOAD_TYPE_CC) {
                g(time, new t_2(Arrays.copyOfRange(buffer.a, buffer.b, end)), outputs);
            }
            buffer.b = end;
        }
    }

    public static void g(long time, t_2 buffer, c0.h[] outputs) {
        byte[] bytes = Arrays.copyOfRange(buffer.a, buffer.b, buffer.c);
        buffer.b = buffer.c;
        for (c0.h output : outputs) {
            output.accept(new g_2(time, bytes));
        }
    }

    /** A run of 0xFF bytes, each worth 255, then a last byte added to them. */
    private static int readSeiNumber(t_2 buffer) {
        int value = 0;
        int next;
        do {
            next = buffer.readUnsignedByte();
            value += next;
        } while (next == 0xFF);
        return value;
    }
}
