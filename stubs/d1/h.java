package d1;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for the frame collector: stored frames, a limit, and the consumer it hands frames to. */
public final class h {
    public final c0.h a;
    public final long j;
    public final List<g_2> c = new ArrayList<>();

    public h(c0.h a, long j) {
        this.a = a;
        this.j = j;
    }

    public void f(g_2 frame) {
        a.accept(frame);
    }
}
