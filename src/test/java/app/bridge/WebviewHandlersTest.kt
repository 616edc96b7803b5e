package app.bridge

import J3.a_2
import J3.c0_2
import J3.c_2
import J3.f_2
import android.webkit.WebStorage
import io.flutter.plugin.common.BasicMessageChannel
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
    private val manager = c_2()
    private val registrar = f_2({ heard.add(it) }, manager)

    private fun call(handler: BasicMessageChannel.MessageHandler<Any?>, message: Any?): List<*> {
        var reply: Any? = null
        handler.onMessage(message) { reply = it }
        return reply as List<*>
    }

    @Test
    fun newInstanceRepliesReachTheListener() {
        val apis = mapOf(0 to "WebStorage", 2 to "WebView", 3 to "WebViewClient", 5 to "WebViewPoint", 9 to "X509Certificate")
        for ((kind, api) in apis) {
            heard.clear()
            val handler = DispatchHandler(registrar, kind)
            handler.reply(listOf("code", "message", "details"))
            handler.reply(listOf("only"))
            handler.reply(emptyList<Any>())
            handler.reply(null)

            assertEquals(2, heard.size)
            val error = heard[0] as a_2
            assertEquals(listOf("code", "message", "details"), listOf(error.n, error.o, error.p))
            val channelError = heard[1] as a_2
            assertEquals("channel-error", channelError.n)
            assertTrue(channelError.o.contains("webview_flutter_android.$api.pigeon_newInstance"))
        }
    }

    @Test
    fun constructorsRegisterUnderTheDartIdentifier() {
        assertEquals(listOf(null), call(DispatchHandler(J3.i_2(registrar), 1), listOf(7L)))
        assertTrue(manager.e(7L) is WebStorage)

        val api = J3.m_2(registrar)
        assertEquals(listOf(null), call(DispatchHandler(api, 4), listOf(8L)))
        assertSame(api, (manager.e(8L) as J3.X_2).a)

        val taken = call(DispatchHandler(api, 4), listOf(8L))
        assertEquals("IllegalArgumentException", taken[0])
        assertTrue((taken[1] as String).startsWith("java.lang.IllegalArgumentException"))
        assertTrue((taken[2] as String).startsWith("Cause: null, Stacktrace: java.lang.IllegalArgumentException"))

        val refusing = object : c_2() {
            override fun a(identifier: Long, instance: Any?) = throw a_2("refused", "no room", "details")
        }
        assertEquals(listOf("refused", "no room", "details"), call(DispatchHandler(J3.i_2(f_2({}, refusing)), 1), listOf(9L)))
    }

    @Test
    fun releaseDestroysOnlyWebViewsAndClearKeepsThemAlive() {
        val webView = c0_2(RuntimeEnvironment.getApplication())
        manager.a(1L, webView)
        manager.a(2L, "other")
        val release = ReleaseHandler(manager, 0)

        assertEquals(listOf(null), call(release, listOf(1L)))
        assertTrue(shadowOf(webView).wasDestroyCalled())
        assertFalse(manager.d.containsKey(1L))
        assertEquals(listOf(null), call(release, listOf(2L)))
        assertFalse(manager.d.containsKey(2L))

        val failing = object : c0_2(RuntimeEnvironment.getApplication()) {
            override fun destroy() = throw a_2("busy", "still loading", null)
        }
        manager.a(3L, failing)
        assertEquals(listOf("busy", "still loading", null), call(release, listOf(3L)))
        assertTrue(manager.d.containsKey(3L))

        val kept = c0_2(RuntimeEnvironment.getApplication())
        manager.a(4L, kept)
        assertEquals(listOf(null), call(ReleaseHandler(manager, 1), null))
        assertTrue(manager.b.isEmpty() && manager.c.isEmpty() && manager.d.isEmpty() && manager.f.isEmpty())
        assertFalse(shadowOf(kept).wasDestroyCalled())
    }
}
