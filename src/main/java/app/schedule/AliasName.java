/*
 * Enumerates the launcher aliases as fixed data: each constant binds a suffix string, a TimeRange
 * and a priority, and has no behavior of its own. The yearly entries all share priority 2, so
 * nothing here ranks them against each other.
 */
package app.schedule;

/**
 * One launcher alias per entry: its suffix, the range in which it shows, and its priority when
 * several ranges hold. Priority 1 lets every yearly range win over the open-ended one.
 */
public enum AliasName {
    /**
     * NONE alone has priority 0, the lowest value of all entries.
     */
    NONE("_Default", Never.INSTANCE, 0),
    FIXED_RANGE_2026("_FixedRange2026", TimeRange.fixedRange2026, 2),
    STARTS_JULY_2026("_StartsJuly2026", TimeRange.startsJuly2026, 1),
    OCT28_TO_NOV13("_Oct28ToNov13", TimeRange.oct28ToNov13, 2),
    AUG18_TO_SEP3("_Aug18ToSep3", TimeRange.aug18ToSep3, 2),
    SEP17_TO_OCT6("_Sep17ToOct6", TimeRange.sep17ToOct6, 2),
    NOV28_TO_DEC14("_Nov28ToDec14", TimeRange.nov28ToDec14, 2),
    DEC22_TO_JAN7("_Dec22ToJan7", TimeRange.dec22ToJan7, 2),
    FEB1_TO_MAR7("_Feb1ToMar7", TimeRange.feb1ToMar7, 2);

    /**
     * values() returns a new array on each call. This field calls it once, so every read of
     * entries shares the same array.
     */
    public static final AliasName[] entries = values();

    public final String suffix;
    public final TimeRange range;
    public final int priority;

    AliasName(String suffix, TimeRange range, int priority) {
        this.suffix = suffix;
        this.range = range;
        this.priority = priority;
    }
}
