/*
 * Checks the webview bridge handlers against a real InstanceManager and a registrar whose listener
 * records every error it hears. Over the registrar, DispatchHandler turns replies into listener
 * calls. Over the Pigeon APIs, it creates instances under Dart identifiers, and ReleaseHandler
 * removes or clears them. The call helper returns the handler's reply list, where [null] means
 * success and three entries mean an error.
 */
package app.bridge

import android.webkit.WebStorage
import io.flutter.plugin.common.BasicMessageChannel
import io.flutter.plugins.webviewflutter.AndroidWebKitError
import io.flutter.plugins.webviewflutter.InstanceManager
import io.flutter.plugins.webviewflutter.PigeonApiWebStorage
import io.flutter.plugins.webviewflutter.PigeonApiWebViewClient
import io.flutter.plugins.webviewflutter.PluginWebView
import io.flutter.plugins.webviewflutter.PluginWebViewClient
import io.flutter.plugins.webviewflutter.ProxyApiRegistrar
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class WebviewHandlersTest {
    private val heard = mutableListOf<Any?>()
    private val manager = InstanceManager()
    private val registrar = ProxyApiRegistrar({ heard.add(it) }, manager)

    /**
     * The reply is captured synchronously, so a handler that answered later would leave null and
     * fail the cast.
     */
    private fun call(handler: BasicMessageChannel.MessageHandler<Any?>, message: Any?): List<*> {
        var reply: Any? = null
        handler.onMessage(message) { reply = it }
        return reply as List<*>
    }

    @Test
    fun newInstanceRepliesReachTheListener() {
        // Each kind is paired with the API name that its channel-error message must contain.
        val apis = mapOf(0 to "WebStorage", 2 to "WebView", 3 to "WebViewClient", 5 to "WebViewPoint", 9 to "X509Certificate")
        for ((kind, api) in apis) {
            heard.clear()
            val handler = DispatchHandler(registrar, kind)
            handler.reply(listOf("code", "message", "details"))
            handler.reply(listOf("only"))
            handler.reply(emptyList<Any>())
            handler.reply(null)

            // Only two of the four replies reach the listener. One is the three-element list as an
            // AndroidWebKitError with the same fields; the other is a channel-error naming that
            // API's pigeon_newInstance channel.
            assertEquals(2, heard.size)
            val error = heard[0] as AndroidWebKitError
            assertEquals(listOf("code", "message", "details"), listOf(error.code, error.message, error.details))
            val channelError = heard[1] as AndroidWebKitError
            assertEquals("channel-error", channelError.code)
            assertTrue(channelError.message!!.contains("webview_flutter_android.$api.pigeon_newInstance"))
        }
    }

    @Test
    fun constructorsRegisterUnderTheDartIdentifier() {
        assertEquals(listOf(null), call(DispatchHandler(PigeonApiWebStorage(registrar), 1), listOf(7L)))
        assertTrue(manager.getInstance(7L) is WebStorage)

        val api = PigeonApiWebViewClient(registrar)
        assertEquals(listOf(null), call(DispatchHandler(api, 4), listOf(8L)))
        assertSame(api, (manager.getInstance(8L) as PluginWebViewClient).api)

        // Creating a second instance under the taken identifier 8 fails. The
        // IllegalArgumentException comes back as class name, toString, and a cause-and-stack
        // string.
        val taken = call(DispatchHandler(api, 4), listOf(8L))
        assertEquals("IllegalArgumentException", taken[0])
        assertTrue((taken[1] as String).startsWith("java.lang.IllegalArgumentException"))
        assertTrue((taken[2] as String).startsWith("Cause: null, Stacktrace: java.lang.IllegalArgumentException"))

        val refusing = object : InstanceManager() {
            // An AndroidWebKitError thrown while registering keeps its own code, message and
            // details in the reply.
            override fun addDartCreatedInstance(identifier: Long, instance: Any?) = throw AndroidWebKitError("refused", "no room", "details")
        }
        assertEquals(listOf("refused", "no room", "details"), call(DispatchHandler(PigeonApiWebStorage(ProxyApiRegistrar({}, refusing)), 1), listOf(9L)))
    }

    @Test
    fun releaseDestroysOnlyWebViewsAndClearKeepsThemAlive() {
        val webView = PluginWebView(RuntimeEnvironment.getApplication())
        manager.addDartCreatedInstance(1L, webView)
        manager.addDartCreatedInstance(2L, "other")
        val release = ReleaseHandler(manager, 0)

        // Kind 0 destroys a web view and drops it from strong instances, and a non-view value is
        // dropped without any destroy.
        assertEquals(listOf(null), call(release, listOf(1L)))
        assertTrue(shadowOf(webView).wasDestroyCalled())
        assertFalse(manager.strongInstances.containsKey(1L))
        assertEquals(listOf(null), call(release, listOf(2L)))
        assertFalse(manager.strongInstances.containsKey(2L))

        val failing = object : PluginWebView(RuntimeEnvironment.getApplication()) {
            override fun destroy() = throw AndroidWebKitError("busy", "still loading", null)
        }
        manager.addDartCreatedInstance(3L, failing)
        // When destroy throws, the error is replied and the instance stays registered.
        assertEquals(listOf("busy", "still loading", null), call(release, listOf(3L)))
        assertTrue(manager.strongInstances.containsKey(3L))

        val kept = PluginWebView(RuntimeEnvironment.getApplication())
        manager.addDartCreatedInstance(4L, kept)
        // Kind 1 ignores its message, empties all four maps and destroys nothing.
        assertEquals(listOf(null), call(ReleaseHandler(manager, 1), null))
        assertTrue(manager.identifiers.isEmpty() && manager.weakInstances.isEmpty() && manager.strongInstances.isEmpty() && manager.weakReferencesToIdentifiers.isEmpty())
        assertFalse(shadowOf(kept).wasDestroyCalled())
    }
}
