/*
 * Robolectric tests that call the ConnectivityManager callbacks of the network state tracker and
 * of the connectivity receiver directly, then check what reached the listeners or the event sink.
 * The tracker test runs listener work inline through its executor, so each result can be asserted
 * right after the callback that caused it. The receiver test instead idles the main looper and
 * advances its clock so that posted events run.
 */
package app.constraints

import android.content.Context
import android.net.ConnectivityManager
import android.net.IConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.os.Looper
import androidx.work.impl.constraints.NetworkState
import androidx.work.impl.utils.SerialExecutorImpl
import androidx.work.impl.utils.taskexecutor.TaskExecutor
import dev.fluttercommunity.plus.connectivity.Connectivity
import dev.fluttercommunity.plus.connectivity.ConnectivityBroadcastReceiver
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowNetwork
import org.robolectric.shadows.ShadowNetworkCapabilities
import java.lang.reflect.Proxy
import java.time.Duration
import java.util.function.Consumer

@RunWith(RobolectricTestRunner::class)
class NetworkTest {
    private val context = RuntimeEnvironment.getApplication()
    private val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    /**
     * Passed to the callbacks as their argument only; no test makes it the manager's active
     * network.
     */
    private val network: Network = ShadowNetwork.newInstance(1)

    /**
     * Holds just the given transports and no VALIDATED capability, which the second test adds
     * later.
     */
    private fun capabilities(vararg transports: Int): NetworkCapabilities {
        val capabilities = ShadowNetworkCapabilities.newInstance()
        transports.forEach { shadowOf(capabilities).addTransportType(it) }
        return capabilities
    }

    @Test
    fun trackerHearsEachNewStateOnce() {
        // SerialExecutorImpl over an executor that runs each task in place finishes every listener
        // call before the callback returns, so nothing has to be awaited.
        val tracker = NetworkStateTracker(context, TaskExecutor(SerialExecutorImpl { it.run() }))
        val heard = mutableListOf<Any?>()
        tracker.listeners.add(Consumer<Any?> { heard.add(it) })
        tracker.startTracking()
        assertEquals(setOf(tracker.networkCallback), shadowOf(connectivityManager).networkCallbacks)

        val caps = capabilities(NetworkCapabilities.TRANSPORT_CELLULAR)
        tracker.networkCallback.onCapabilitiesChanged(network, caps)
        // Identical capabilities sent twice must give one delivery, equal to what
        // NetworkStateHelper reads right now. It is connected because the shadow still has its
        // default network info.
        tracker.networkCallback.onCapabilitiesChanged(network, caps)
        assertEquals(listOf(NetworkStateHelper.getNetworkState(connectivityManager)), heard)
        assertTrue((heard[0] as NetworkState).isConnected)

        // With the network info cleared, the expected state is disconnected and unvalidated, with
        // isNotRoaming false. isMetered is copied from the manager, so the test leaves that field
        // open.
        shadowOf(connectivityManager).setActiveNetworkInfo(null)
        tracker.networkCallback.onLost(network)
        assertEquals(NetworkState(false, false, tracker.connectivityManager.isActiveNetworkMetered, false), heard[1])
        assertEquals(2, heard.size)

        tracker.stopTracking()
        assertTrue(shadowOf(connectivityManager).networkCallbacks.isEmpty())
    }

    @Test
    fun networkStateReadsValidationAndSurvivesSecurityException() {
        val caps = capabilities(NetworkCapabilities.TRANSPORT_WIFI)
        shadowOf(connectivityManager).setNetworkCapabilities(connectivityManager.activeNetwork, caps)
        assertFalse(NetworkStateHelper.getNetworkState(connectivityManager).isValidated)
        // The shadow keeps this same object, so adding VALIDATED flips the next read without
        // setting the capabilities again.
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        assertTrue(NetworkStateHelper.getNetworkState(connectivityManager).isValidated)

        // Every proxied service call returns null and getNetworkCapabilities throws
        // SecurityException; the helper must still return a state that is not validated and log
        // under its tag.
        val denied =
            object : ConnectivityManager(context, Proxy.newProxyInstance(javaClass.classLoader, arrayOf(IConnectivityManager::class.java)) { _, _, _ -> null } as IConnectivityManager) {
                override fun getNetworkCapabilities(network: Network?): NetworkCapabilities = throw SecurityException("denied")
            }
        assertFalse(NetworkStateHelper.getNetworkState(denied).isValidated)
        assertTrue(ShadowLog.getLogsForTag(NetworkStateHelper.TAG).any { it.msg == "Unable to validate active network" })
    }

    @Test
    fun tagsArePrefixedAndCut() {
        // Each tag is WM- plus a name, at most 23 characters in all; for example,
        // WM-BrdcstRcvrCnstrntTrc is exactly 23.
        assertEquals("WM-NetworkStateTracker", NetworkStateHelper.TAG)
        assertEquals("WM-ConstraintTracker", ConstraintTrackerTag.TAG)
        assertEquals("WM-BatteryChrgTracker", BatteryChargingTag.TAG)
        assertEquals("WM-BatteryNotLowTracker", BatteryNotLowTag.TAG)
        assertEquals("WM-StorageNotLowTracker", StorageNotLowTag.TAG)
        assertEquals("WM-BrdcstRcvrCnstrntTrc", BroadcastConstraintTag.TAG)
    }

    @Test
    fun connectivityEventsReachTheSink() {
        val sent = mutableListOf<Any?>()
        val receiver = ConnectivityBroadcastReceiver(Connectivity(connectivityManager))
        receiver.onListen { sent.add(it) }
        // onListen builds its single default-network callback as a NetworkCallbackAdapter of type
        // 1.
        val callback = shadowOf(connectivityManager).networkCallbacks.single() as NetworkCallbackAdapter
        assertEquals(1, callback.type)
        val looper = shadowOf(Looper.getMainLooper())

        shadowOf(connectivityManager).setNetworkCapabilities(network, capabilities(NetworkCapabilities.TRANSPORT_WIFI))
        callback.onAvailable(network)
        looper.idle()
        // The lists follow the check order of getCapabilitiesList, so vpn comes before mobile
        // whatever order the transports were added in.
        callback.onCapabilitiesChanged(network, capabilities(NetworkCapabilities.TRANSPORT_CELLULAR, NetworkCapabilities.TRANSPORT_VPN))
        looper.idle()
        assertEquals(listOf(listOf("wifi"), listOf("vpn", "mobile")), sent)

        shadowOf(connectivityManager).setActiveNetworkInfo(null)
        callback.onLost(network)
        // The lost event is held for 500 ms: at 499 ms only the two earlier events exist, and one
        // more millisecond adds none, since no active network leaves no capabilities.
        looper.idleFor(Duration.ofMillis(499))
        assertEquals(2, sent.size)
        looper.idleFor(Duration.ofMillis(1))
        assertEquals(listOf("none"), sent[2])
    }
}
