package f2;

/**
 * A context and an executor together: the downloads channel holds its Context and
 * ExecutorService, a constraint tracker its serial task executor in r.
 */
public final class i_2 {
    public final Object p;
    public final Object r;

    public i_2(Object p, Object r) {
        this.p = p;
        this.r = r;
    }
}
