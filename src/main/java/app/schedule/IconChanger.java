/*
 * Switches which launcher activity alias is enabled based on the current time. applyScheduledIcon
 * picks the highest-priority AliasName whose range includes now, falling back to NONE, and enables
 * it. It then turns off each other enabled alias. Aliases that fail to turn off are stored in
 * private shared preferences and tried again on the next run. restoreFallbackIfNoneEnabled runs
 * after a switch and after any failure, so some alias stays on. switchIcon wraps a whole run and
 * catches its errors.
 */
package app.schedule;

import android.content.ComponentName;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.util.Log;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptySet;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.ArrayIteratorKt;
import kotlin.jvm.internal.Intrinsics;

public final class IconChanger {
    public final PackageManager packageManager;
    public final Context context;
    public final ComponentName componentName;
    public final Function0 clock;
    public final SharedPreferences preferences;

    public IconChanger(PackageManager packageManager, Context context, ComponentName componentName) {
        // The time comes from a function field, called once per applyScheduledIcon run.
        Function0 clock = LocalDateTime::now;
        this.packageManager = packageManager;
        this.context = context;
        this.componentName = componentName;
        this.clock = clock;
        // The file only holds the set of aliases still waiting to be disabled.
        this.preferences = context.getSharedPreferences("icon_changer", Context.MODE_PRIVATE);
    }

    /**
     * Lists all alias names: first-install, then one per AliasName entry in declaration order.
     * NONE is included here, unlike the candidate list in applyScheduledIcon. A new read-only list
     * is built on each call.
     */
    public static List aliases() {
        List list = CollectionsKt.createListBuilder();
        list.add("com.xingba.android.sinchat_reels_flutter.MainActivityAlias_FirstInstall");
        Iterator entryIterator = ArrayIteratorKt.iterator(AliasName.entries);
        while (entryIterator.hasNext()) {
            list.add(aliasName((AliasName) entryIterator.next()));
        }
        return CollectionsKt.build(list);
    }

    /**
     * The throwable of a failed result, else null; Result.exceptionOrNull has no name Java can
     * call.
     */
    private static Throwable exceptionOrNull(Object result) {
        return result instanceof Result.Failure ? ((Result.Failure) result).exception : null;
    }

    /**
     * The full class name is the package prefix, then the alias base name, then the entry's
     * suffix.
     */
    public static String aliasName(AliasName name) {
        return "com.xingba.android.sinchat_reels_flutter" + ".MainActivityAlias".concat(name.suffix);
    }

    /**
     * Does nothing while any alias is enabled. Otherwise it tries preferred, then the NONE alias,
     * then first-install, skipping repeats, so the app keeps a launcher entry.
     */
    public final void restoreFallbackIfNoneEnabled(String preferred) {
        if (getEnabledAliases().isEmpty()) {
            Log.e("IconChanger", "no launcher alias enabled, restore fallback");
            // The LinkedHashSet drops repeats but keeps order; for example, passing the NONE alias
            // as preferred leaves two tries, NONE and then first-install.
            Iterator it = CollectionsKt.toList(new LinkedHashSet(ArraysKt.asList(new String[]{preferred, aliasName(AliasName.NONE), "com.xingba.android.sinchat_reels_flutter.MainActivityAlias_FirstInstall"}))).iterator();
            // Stops at the first alias that could be enabled
            while (it.hasNext() && !setAliasState(PackageManager.COMPONENT_ENABLED_STATE_ENABLED, (String) it.next())) {
            }
        }
    }

    /**
     * Checks each alias in the order of aliases() and keeps those that read as enabled; an empty
     * result means no alias is on.
     */
    public final LinkedHashSet getEnabledAliases() {
        List aliases = aliases();
        LinkedHashSet linkedHashSet = new LinkedHashSet();
        Iterator it = aliases.iterator();
        while (it.hasNext()) {
            Object next = it.next();
            if (isAliasEnabled((String) next)) {
                linkedHashSet.add(next);
            }
        }
        return linkedHashSet;
    }

    /**
     * Only an explicit enabled state counts; every other explicit state reads as disabled.
     */
    public final boolean isAliasEnabled(String alias) {
        ComponentName component = new ComponentName(this.context, alias);
        int componentEnabledSetting = this.packageManager.getComponentEnabledSetting(component);
        if (componentEnabledSetting != PackageManager.COMPONENT_ENABLED_STATE_DEFAULT) {
            return componentEnabledSetting == PackageManager.COMPONENT_ENABLED_STATE_ENABLED;
        }
        // Default state: fall back to the manifest value, false if it can't be read
        Object result;
        try {
            // Matching disabled components too, the manifest value can still be read for an alias
            // that is turned off.
            result = this.packageManager.getActivityInfo(component, PackageManager.MATCH_DISABLED_COMPONENTS).enabled;
        } catch (Throwable error) {
            result = ResultKt.createFailure(error);
        }
        // A failed lookup, such as a NameNotFoundException for an alias the package does not
        // declare, gives false.
        return (Boolean) (result instanceof Result.Failure ? Boolean.FALSE : result);
    }

    /**
     * Any thrown error is logged and reported as false, with no retry here.
     */
    public final boolean setAliasState(int state, String alias) {
        Object result;
        try {
            // DONT_KILL_APP asks the system not to stop the running app when the component state
            // changes.
            this.packageManager.setComponentEnabledSetting(new ComponentName(this.context, alias), state, PackageManager.DONT_KILL_APP);
            result = Unit.INSTANCE;
        } catch (Throwable error) {
            result = ResultKt.createFailure(error);
        }
        Throwable failure = exceptionOrNull(result);
        if (failure != null) {
            Log.e("IconChanger", "set alias state failed, alias: " + alias + ", state: " + state, failure);
        }
        // True only means the call did not throw; the state is not read back here, so
        // applyScheduledIcon checks isAliasEnabled afterwards.
        return !(result instanceof Result.Failure);
    }

    public final void applyScheduledIcon() {
        ComponentName component = this.componentName;
        Object activityName;
        try {
            activityName = this.packageManager.getActivityInfo(component, 0).name;
        } catch (Throwable error) {
            activityName = ResultKt.createFailure(error);
        }
        // If the activity info can't be read, the component's class name is used instead; this
        // value only goes into a log line.
        if (exceptionOrNull(activityName) != null) {
            activityName = component.getClassName();
        }
        String currentActivity = (String) activityName;
        // Time is read once, so every candidate is judged against the same moment.
        LocalDateTime localDateTime = (LocalDateTime) this.clock.invoke();
        ArrayList candidates = new ArrayList();
        Iterator entryIterator = ArrayIteratorKt.iterator(AliasName.entries);
        while (entryIterator.hasNext()) {
            Object entry = entryIterator.next();
            // NONE never competes on its range; it is used only when no other entry matches.
            if (entry == AliasName.NONE) {
                continue;
            }
            candidates.add(entry);
        }
        ArrayList activeEvents = new ArrayList();
        int candidateCount = candidates.size();
        for (int i = 0; i < candidateCount; i++) {
            Object candidate = candidates.get(i);
            if (((AliasName) candidate).range.includes(localDateTime)) {
                activeEvents.add(candidate);
            }
        }
        // Highest priority wins; on a tie the first one is kept
        AliasName aliasNameForDateTime = null;
        for (Object event : activeEvents) {
            // Example: matching entries with priorities 2, 5 and 5, in that order, end with the
            // first entry that has priority 5.
            if (aliasNameForDateTime == null || aliasNameForDateTime.priority < ((AliasName) event).priority) {
                aliasNameForDateTime = (AliasName) event;
            }
        }
        if (aliasNameForDateTime == null) {
            aliasNameForDateTime = AliasName.NONE;
        }
        String targetAlias = aliasName(aliasNameForDateTime);
        Set enabledAliases = getEnabledAliases();
        Set<String> pending = EmptySet.INSTANCE;
        // A missing key reads as empty, and the stored set is copied, so the set the preferences
        // return is never modified.
        Set<String> stringSet = this.preferences.getStringSet("pending_disable_aliases", EmptySet.INSTANCE);
        if (stringSet != null) {
            pending = CollectionsKt.toSet(stringSet);
        }
        Log.i("IconChanger", "ui hidden switch");
        Log.i("IconChanger", "current activity: ".concat(currentActivity));
        Log.i("IconChanger", "enabled aliases: " + enabledAliases);
        Log.i("IconChanger", "target event: " + aliasNameForDateTime.name());
        Log.i("IconChanger", "target alias: " + targetAlias);
        Log.i("IconChanger", "pending disable aliases: " + pending);
        // All three must hold for an early return. Another enabled alias or any pending entry
        // forces a full pass, even when the target is already on.
        if (enabledAliases.size() == 1 && enabledAliases.contains(targetAlias) && pending.isEmpty()) {
            Log.i("IconChanger", "target alias already active");
            return;
        }
        // Success is confirmed by reading the state back, because setAliasState only reports that
        // nothing was thrown.
        if (!setAliasState(PackageManager.COMPONENT_ENABLED_STATE_ENABLED, targetAlias) || !isAliasEnabled(targetAlias)) {
            Log.e("IconChanger", "enable target alias failed: " + targetAlias);
            // Pending aliases are written back unchanged, so they are tried again on the next run.
            this.preferences.edit().putStringSet("pending_disable_aliases", pending).apply();
            // The target could not be turned on, so NONE is the first fallback choice.
            restoreFallbackIfNoneEnabled(aliasName(AliasName.NONE));
            return;
        }
        ArrayList others = new ArrayList();
        Iterator aliasIterator = aliases().iterator();
        while (aliasIterator.hasNext()) {
            Object alias = aliasIterator.next();
            if (!Intrinsics.areEqual((String) alias, targetAlias)) {
                others.add(alias);
            }
        }
        Set<String> otherAliases = CollectionsKt.toSet(others);
        ArrayList otherPending = new ArrayList();
        for (String alias : pending) {
            if (!Intrinsics.areEqual(alias, targetAlias)) {
                otherPending.add(alias);
            }
        }
        // Joins every other alias with the stored pending ones, so a pending name that is missing
        // from aliases() is still tried; the capacity covers both sizes.
        LinkedHashSet<String> toDisable = new LinkedHashSet<>(MapsKt.mapCapacity(otherAliases.size() + otherPending.size()));
        toDisable.addAll(otherAliases);
        toDisable.addAll(otherPending);
        LinkedHashSet failedToDisable = new LinkedHashSet();
        for (String alias : toDisable) {
            // The first-install alias is explicitly disabled, the others go back to their default state
            if (isAliasEnabled(alias) && !setAliasState(Intrinsics.areEqual(alias, "com.xingba.android.sinchat_reels_flutter.MainActivityAlias_FirstInstall") ? PackageManager.COMPONENT_ENABLED_STATE_DISABLED : PackageManager.COMPONENT_ENABLED_STATE_DEFAULT, alias)) {
                failedToDisable.add(alias);
            }
        }
        // The pending set is replaced with only this run's failures, so an alias that now turned
        // off is dropped from it.
        this.preferences.edit().putStringSet("pending_disable_aliases", failedToDisable).apply();
        // Checks once more that some alias is on, with the target as the first choice.
        restoreFallbackIfNoneEnabled(targetAlias);
        Log.i("IconChanger", "switch to " + aliasNameForDateTime.name() + ", failed disable aliases: " + failedToDisable);
    }

    /**
     * Runs applyScheduledIcon and catches any throwable. The error is logged and not rethrown, and
     * a fallback is restored with NONE preferred.
     */
    public final void switchIcon() {
        Object result;
        try {
            applyScheduledIcon();
            result = Unit.INSTANCE;
        } catch (Throwable error) {
            result = ResultKt.createFailure(error);
        }
        Throwable failure = exceptionOrNull(result);
        if (failure != null) {
            Log.e("IconChanger", "switch icon failed: " + failure.getMessage(), failure);
            restoreFallbackIfNoneEnabled(aliasName(AliasName.NONE));
        }
    }
}
