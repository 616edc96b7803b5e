/*
 * A yearly range between start and end month-days, both included, that ignores the year and time
 * of day. A start later than the end means the range wraps past the year end. Equality and hashing
 * use both ends.
 */
package app.schedule;

import java.time.LocalDateTime;
import java.time.MonthDay;

import kotlin.jvm.internal.Intrinsics;

public final class RecurringRange extends TimeRange {
    public final MonthDay start;
    public final MonthDay end;

    public RecurringRange(MonthDay start, MonthDay end) {
        this.start = start;
        this.end = end;
    }

    /**
     * Returns negative, zero or positive, comparing months first and days only when the months
     * match.
     */
    public static int compareMonthDays(MonthDay first, MonthDay second) {
        int result;
        int monthValue = first.getMonthValue();
        int monthValue2 = second.getMonthValue();
        if (monthValue != monthValue2) {
            result = Intrinsics.compare(monthValue, monthValue2);
        } else {
            result = Intrinsics.compare(first.getDayOfMonth(), second.getDayOfMonth());
        }
        return result;
    }

    @Override // app.schedule.TimeRange
    public final boolean includes(LocalDateTime now) {
        Intrinsics.checkNotNullParameter(now, "now");
        // Only the month and day of now are kept, so the year and time of day never change the
        // result.
        MonthDay monthDayFrom = MonthDay.from(now);
        // Example with oct28ToNov13: month 11 day 5 is neither before start nor after end, so it
        // matches; month 11 day 14 is after end and does not.
        if (compareMonthDays(this.start, this.end) <= 0) {
            if (compareMonthDays(monthDayFrom, this.start) < 0 || compareMonthDays(monthDayFrom, this.end) > 0) {
                return false;
            }
        } else {
            // The range wraps around the end of the year
            // A day is excluded only if it is both before start and after end. With dec22ToJan7,
            // the 3rd of January is before start but not after end, so it matches.
            if (compareMonthDays(monthDayFrom, this.start) < 0 && compareMonthDays(monthDayFrom, this.end) > 0) {
                return false;
            }
        }
        return true;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof RecurringRange)) {
            return false;
        }
        RecurringRange recurringRange = (RecurringRange) other;
        if (!Intrinsics.areEqual(this.start, recurringRange.start)) {
            return false;
        }
        return Intrinsics.areEqual(this.end, recurringRange.end);
    }

    public final int hashCode() {
        return this.end.hashCode() + (this.start.hashCode() * 31);
    }

    public final String toString() {
        return "RecurringRange(start=" + this.start + ", end=" + this.end + ")";
    }
}
