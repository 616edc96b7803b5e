package app.schedule;

import java.time.LocalDateTime;
import java.time.MonthDay;

import kotlin.jvm.internal.Intrinsics;

/**
 * All ranges use LocalDateTime or MonthDay, so no time zone enters the comparison.
 */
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
        // fixedRange2026 ends at 23:59:59 and startsJuly2026 begins the next midnight, so they
        // never overlap. A time between 23:59:59 and that midnight matches neither.
        LocalDateTime localDateTimeOf = LocalDateTime.of(2026, 6, 11, 0, 0, 0);
        Intrinsics.checkNotNullExpressionValue(localDateTimeOf, "of(...)");
        LocalDateTime localDateTimeOf2 = LocalDateTime.of(2026, 7, 20, 23, 59, 59);
        Intrinsics.checkNotNullExpressionValue(localDateTimeOf2, "of(...)");
        fixedRange2026 = new FixedRange(localDateTimeOf, localDateTimeOf2);
        LocalDateTime localDateTimeOf3 = LocalDateTime.of(2026, 7, 21, 0, 0, 0);
        Intrinsics.checkNotNullExpressionValue(localDateTimeOf3, "of(...)");
        startsJuly2026 = new StartsAt(localDateTimeOf3);
        MonthDay monthDayOf = MonthDay.of(10, 28);
        Intrinsics.checkNotNullExpressionValue(monthDayOf, "of(...)");
        MonthDay monthDayOf2 = MonthDay.of(11, 13);
        Intrinsics.checkNotNullExpressionValue(monthDayOf2, "of(...)");
        oct28ToNov13 = new RecurringRange(monthDayOf, monthDayOf2);
        MonthDay monthDayOf3 = MonthDay.of(8, 18);
        Intrinsics.checkNotNullExpressionValue(monthDayOf3, "of(...)");
        MonthDay monthDayOf4 = MonthDay.of(9, 3);
        Intrinsics.checkNotNullExpressionValue(monthDayOf4, "of(...)");
        aug18ToSep3 = new RecurringRange(monthDayOf3, monthDayOf4);
        MonthDay monthDayOf5 = MonthDay.of(9, 17);
        Intrinsics.checkNotNullExpressionValue(monthDayOf5, "of(...)");
        MonthDay monthDayOf6 = MonthDay.of(10, 6);
        Intrinsics.checkNotNullExpressionValue(monthDayOf6, "of(...)");
        sep17ToOct6 = new RecurringRange(monthDayOf5, monthDayOf6);
        MonthDay monthDayOf7 = MonthDay.of(11, 28);
        Intrinsics.checkNotNullExpressionValue(monthDayOf7, "of(...)");
        MonthDay monthDayOf8 = MonthDay.of(12, 14);
        Intrinsics.checkNotNullExpressionValue(monthDayOf8, "of(...)");
        nov28ToDec14 = new RecurringRange(monthDayOf7, monthDayOf8);
        MonthDay monthDayOf9 = MonthDay.of(12, 22);
        Intrinsics.checkNotNullExpressionValue(monthDayOf9, "of(...)");
        // Here start is later in the year than end, so this range takes the year-wrap branch of
        // RecurringRange.includes.
        MonthDay monthDayOf10 = MonthDay.of(1, 7);
        Intrinsics.checkNotNullExpressionValue(monthDayOf10, "of(...)");
        dec22ToJan7 = new RecurringRange(monthDayOf9, monthDayOf10);
        MonthDay monthDayOf11 = MonthDay.of(2, 1);
        Intrinsics.checkNotNullExpressionValue(monthDayOf11, "of(...)");
        MonthDay monthDayOf12 = MonthDay.of(3, 7);
        Intrinsics.checkNotNullExpressionValue(monthDayOf12, "of(...)");
        feb1ToMar7 = new RecurringRange(monthDayOf11, monthDayOf12);
    }

    /**
     * Must return an answer for any local date-time; IconChanger passes the current one from its
     * clock.
     */
    public abstract boolean includes(LocalDateTime now);
}
