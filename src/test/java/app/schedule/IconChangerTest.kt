/*
 * Robolectric tests for IconChanger's alias switching and for the date ranges it chooses aliases
 * by. The test recomputes the expected alias itself: among the AliasName entries whose range
 * includes now, the highest priority wins, and NONE is used when none match. After a start or a
 * switch only that alias may be enabled, and the pending_disable_aliases preference must be empty.
 */
package app.schedule

import android.content.ComponentName
import app.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.time.LocalDateTime
import java.time.MonthDay

@RunWith(RobolectricTestRunner::class)
class IconChangerTest {
    private val firstInstall = IconChanger.aliases()[0] as String

    private fun expectedAlias(): String {
        val now = LocalDateTime.now()
        // maxByOrNull keeps the first entry among equal priorities; with no matching range the
        // result is the alias for NONE.
        val winner = AliasName.entries.filter { it.range.includes(now) }.maxByOrNull { it.priority } ?: AliasName.NONE
        return IconChanger.aliasName(winner)
    }

    @Test
    fun startEnablesOnlyTodaysAlias() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).create().get()
        val changer = IconChanger(activity.packageManager, activity, activity.componentName)

        assertEquals(setOf(expectedAlias()), changer.getEnabledAliases())
        // 2 is PackageManager's COMPONENT_ENABLED_STATE_DISABLED, so the first alias from
        // aliases() must be off after start.
        assertEquals(2, activity.packageManager.getComponentEnabledSetting(ComponentName(activity, firstInstall)))
        assertEquals(emptySet<String>(), changer.preferences.getStringSet("pending_disable_aliases", null))
    }

    @Test
    fun pendingAliasStillEnabledIsDisabledOnNextSwitch() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).create().get()
        val changer = IconChanger(activity.packageManager, activity, activity.componentName)
        // Falls back to AUG18_TO_SEP3 when FEB1_TO_MAR7 is today's alias, so the stale alias is
        // never the one to keep.
        val stale = IconChanger.aliasName(AliasName.FEB1_TO_MAR7).takeIf { it != expectedAlias() }
            ?: IconChanger.aliasName(AliasName.AUG18_TO_SEP3)
        // State 1 is PackageManager's enabled value; commit() writes the pending set
        // synchronously.
        changer.setAliasState(1, stale)
        changer.preferences.edit().putStringSet("pending_disable_aliases", setOf(stale)).commit()

        changer.switchIcon()

        assertFalse(changer.isAliasEnabled(stale))
        assertEquals(setOf(expectedAlias()), changer.getEnabledAliases())
        assertEquals(emptySet<String>(), changer.preferences.getStringSet("pending_disable_aliases", null))
    }

    @Test
    fun rangesHoldTheirDates() {
        val start = LocalDateTime.of(2026, 1, 1, 0, 0)
        val end = LocalDateTime.of(2026, 1, 2, 23, 59, 59)
        val fixed = FixedRange(start, end)
        // Both ends are inclusive, yet half a second past the end is already outside, and a
        // reversed range holds nothing between its ends.
        assertTrue(fixed.includes(start) && fixed.includes(end))
        assertFalse(fixed.includes(end.plusNanos(500_000_000)))
        assertFalse(FixedRange(end, start).includes(start.plusHours(1)))

        assertTrue(StartsAt(start).includes(start))
        assertFalse(StartsAt(start).includes(start.minusNanos(1)))

        // The range wraps the year end, so early January and late December match in any year,
        // while January 10 does not.
        val wrap = TimeRange.dec22ToJan7
        assertTrue(wrap.includes(LocalDateTime.of(2031, 1, 3, 12, 0)))
        assertTrue(wrap.includes(LocalDateTime.of(2027, 12, 25, 12, 0)))
        assertFalse(wrap.includes(LocalDateTime.of(2027, 1, 10, 12, 0)))
        // The end day is inclusive and the year is ignored; March 8 at midnight is already
        // outside.
        assertTrue(RecurringRange(MonthDay.of(2, 1), MonthDay.of(3, 7)).includes(LocalDateTime.of(1999, 3, 7, 8, 0)))
        assertFalse(TimeRange.feb1ToMar7.includes(LocalDateTime.of(2026, 3, 8, 0, 0)))

        assertFalse(Never.INSTANCE.includes(start))
    }
}
