package B3;

import java.time.LocalDateTime;

/**
 * A function of no arguments; kind 7 is the clock of IconChanger and gives the current local
 * date-time.
 */
public final class b_2 implements W3.a_2 {
    public final int kind;

    public b_2(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object b() {
        return LocalDateTime.now();
    }
}
