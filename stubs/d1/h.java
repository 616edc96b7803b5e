package d1;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

/** Stand-in for the frame collector: stored frames, a limit, and the consumer it hands frames to. */
public final class h {
    public final Consumer<Object> a;
    public final long j;
    public final List<g_2> c = new ArrayList<>();

    public h(Consumer<Object> a, long j) {
        this.a = a;
        this.j = j;
    }

    public void f(g_2 frame) {
        a.accept(frame);
    }
}
