/*
 * Runs the icon switch first and then rebuilds the channels map, so a handler can be looked up by
 * channel name only after onCreate returns. Each entry pairs one plugin with its own
 * DispatchHandler integer.
 */
package app

import android.app.Activity
import android.os.Bundle
import app.bridge.AndroidIdPlugin
import app.bridge.DispatchHandler
import app.bridge.DownloadsPlugin
import app.bridge.NetworkSnapshotPlugin
import app.bridge.VideoPlugin
import app.schedule.IconChanger
import java.util.concurrent.Executors

/**
 * The start: switches the launcher icon for today, then builds the method-channel handlers that
 * the Flutter engine calls by channel name.
 */
class MainActivity : Activity() {
    val channels = mutableMapOf<String, DispatchHandler>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        IconChanger(packageManager, this, componentName).switchIcon()
        channels["app/android_id"] = DispatchHandler(AndroidIdPlugin(this), 10)
        channels["app/video"] = DispatchHandler(VideoPlugin(this), 11)
        channels["app/snapshot"] = DispatchHandler(NetworkSnapshotPlugin(this), 12)
        // Only the downloads plugin gets an executor, and being single-threaded it runs saves one
        // at a time in submission order, off the calling thread.
        channels["app/downloads"] = DispatchHandler(DownloadsPlugin(this, Executors.newSingleThreadExecutor()), 13)
    }
}
