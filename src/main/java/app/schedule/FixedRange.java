/*
 * Defines a time range with fixed start and end moments, and includes tells whether a moment falls
 * inside it. Equality and hashing use both ends.
 */
package app.schedule;

import java.time.LocalDateTime;

import kotlin.jvm.internal.Intrinsics;

public final class FixedRange extends TimeRange {
    public final LocalDateTime start;
    public final LocalDateTime end;

    public FixedRange(LocalDateTime start, LocalDateTime end) {
        this.start = start;
        this.end = end;
    }

    @Override // app.schedule.TimeRange
    public final boolean includes(LocalDateTime now) {
        Intrinsics.checkNotNullParameter(now, "now");
        // Both ends count, so a now equal to start or to end returns true.
        return !now.isBefore(this.start) && !now.isAfter(this.end);
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof FixedRange)) {
            return false;
        }
        FixedRange fixedRange = (FixedRange) other;
        if (!Intrinsics.areEqual(this.start, fixedRange.start)) {
            return false;
        }
        return Intrinsics.areEqual(this.end, fixedRange.end);
    }

    public final int hashCode() {
        // Combines the start hash times 31 with the end hash, so equal ranges hash alike.
        return this.end.hashCode() + (this.start.hashCode() * 31);
    }

    public final String toString() {
        return "FixedRange(start=" + this.start + ", end=" + this.end + ")";
    }
}
