/*
 * An open-ended time range that includes each moment from its start onward, with equality and hash
 * based on the start alone.
 */
package app.schedule;

import java.time.LocalDateTime;

import kotlin.jvm.internal.Intrinsics;

public final class StartsAt extends TimeRange {
    public final LocalDateTime start;

    public StartsAt(LocalDateTime start) {
        this.start = start;
    }

    @Override // app.schedule.TimeRange
    public final boolean includes(LocalDateTime now) {
        Intrinsics.checkNotNullParameter(now, "now");
        // The start moment itself counts, since only times strictly before it are rejected.
        return !now.isBefore(this.start);
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other instanceof StartsAt) {
            return Intrinsics.areEqual(this.start, ((StartsAt) other).start);
        }
        return false;
    }

    public final int hashCode() {
        return this.start.hashCode();
    }

    public final String toString() {
        return "StartsAt(start=" + this.start + ")";
    }
}
