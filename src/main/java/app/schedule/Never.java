/*
 * A singleton time range that matches no moment; all Never objects compare equal and share one
 * fixed hash.
 */
package app.schedule;

import java.time.LocalDateTime;

import kotlin.jvm.internal.Intrinsics;

public final class Never extends TimeRange {
    public static final Never INSTANCE = new Never();

    @Override // app.schedule.TimeRange
    public final boolean includes(LocalDateTime now) {
        Intrinsics.checkNotNullParameter(now, "now");
        // A null now is still rejected before false is returned.
        return false;
    }

    public final boolean equals(Object other) {
        return this == other || (other instanceof Never);
    }

    public final int hashCode() {
        return 626631386;
    }

    public final String toString() {
        return "Never";
    }
}
