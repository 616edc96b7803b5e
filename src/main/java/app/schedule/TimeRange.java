/*
 * Base type for schedule ranges, each subtype giving its own includes check. Shared constant
 * ranges are built once when the class loads: one fixed window, one open-ended start and six
 * yearly month-day windows, of which only dec22ToJan7 wraps across the year end.
 */
package app.schedule;

import java.time.LocalDateTime;
import java.time.MonthDay;

public abstract class TimeRange {
    public static final FixedRange fixedRange2026;
    public static final StartsAt startsJuly2026;
    public static final RecurringRange oct28ToNov13;
    public static final RecurringRange aug18ToSep3;
    public static final RecurringRange sep17ToOct6;
    public static final RecurringRange nov28ToDec14;
    public static final RecurringRange dec22ToJan7;
    public static final RecurringRange feb1ToMar7;

    static {
        fixedRange2026 = new FixedRange(LocalDateTime.of(2026, 6, 11, 0, 0, 0), LocalDateTime.of(2026, 7, 20, 23, 59, 59));
        startsJuly2026 = new StartsAt(LocalDateTime.of(2026, 7, 21, 0, 0, 0));
        oct28ToNov13 = new RecurringRange(MonthDay.of(10, 28), MonthDay.of(11, 13));
        aug18ToSep3 = new RecurringRange(MonthDay.of(8, 18), MonthDay.of(9, 3));
        sep17ToOct6 = new RecurringRange(MonthDay.of(9, 17), MonthDay.of(10, 6));
        nov28ToDec14 = new RecurringRange(MonthDay.of(11, 28), MonthDay.of(12, 14));
        dec22ToJan7 = new RecurringRange(MonthDay.of(12, 22), MonthDay.of(1, 7));
        feb1ToMar7 = new RecurringRange(MonthDay.of(2, 1), MonthDay.of(3, 7));
    }

    /**
     * Each subtype shown rejects a null now before testing it.
     */
    public abstract boolean includes(LocalDateTime now);
}
