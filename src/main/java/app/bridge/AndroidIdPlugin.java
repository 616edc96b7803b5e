/*
 * Carries only the context for the android id channel, with no logic of its own.
 */
package app.bridge;

import android.content.Context;

/**
 * The Android id plugin: the context whose content resolver holds the device's id.
 */
public final class AndroidIdPlugin {
    public final Context context;

    public AndroidIdPlugin(Context context) {
        this.context = context;
    }
}
