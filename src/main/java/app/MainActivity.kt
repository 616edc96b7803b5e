package app

import android.app.Activity
import android.os.Bundle
import app.bridge.DispatchHandler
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
        channels["app/android_id"] = DispatchHandler(A0.e_2(this), 10)
        channels["app/video"] = DispatchHandler(f2.c_2(this), 11)
        channels["app/snapshot"] = DispatchHandler(c3.b_2(this), 12)
        channels["app/downloads"] = DispatchHandler(f2.i_2(this, Executors.newSingleThreadExecutor()), 13)
    }
}
