/*
 * Drives DispatchHandler through its many constructor shapes, each built from a target object and
 * an integer, and checks what each one passes on. The targets are listener events, stored frames,
 * SEI payloads, view class matching, FLAC seek targets and a heartbeat controller. Every test
 * builds fresh objects, so no state carries from one test to the next.
 */
package app.bridge

import android.content.Context
import android.graphics.Bitmap
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.media3.common.util.ParsableByteArray
import androidx.media3.extractor.FlacStreamMetadata
import androidx.media3.extractor.ts.SeiReader
import com.google.firebase.FirebaseApp
import com.google.firebase.components.ComponentContainer
import com.google.firebase.components.Qualified
import com.google.firebase.heartbeatinfo.DefaultHeartBeatController
import com.google.firebase.heartbeatinfo.HeartBeatConsumer
import com.google.firebase.platforminfo.UserAgentPublisher
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.IOException
import java.util.concurrent.Executor
import java.util.function.Consumer

/**
 * Serves only as the qualifier type that marks the background executor in the heartbeat container.
 */
private annotation class Background

@RunWith(RobolectricTestRunner::class)
class MediaHandlersTest {
    /**
     * Logs each callback's name with its exact argument in arrival order, so one list checks both
     * routing and identity.
     */
    private class Recorder : Z.K_2 {
        val calls = mutableListOf<Pair<String, Any?>>()
        override fun A(value: Z.C_2?) { calls += "A" to value }
        override fun C(value: Z.d_2?) { calls += "C" to value }
        override fun z(value: b0.c_2?) { calls += "z" to value }
        override fun h(value: Z.E_2?) { calls += "h" to value }
    }

    /**
     * Int literals go through toByte, so 0xFF becomes the byte -1.
     */
    private fun bytesOf(vararg v: Int) = ByteArray(v.size) { v[it].toByte() }

    @Test
    fun playerEventsReachTheirListener() {
        val c = Z.C_2(); val d = Z.d_2(); val cc = b0.c_2(); val e = Z.E_2(); val s = Z.C_2()
        val rec = Recorder()
        DispatchHandler(c, 17).invoke(rec)
        DispatchHandler(d, 18).invoke(rec)
        DispatchHandler(cc, 19).invoke(rec)
        // The expected list holds s itself under "A", not the object built from it.
        DispatchHandler(i0.z(i0.y(s)), 20).invoke(rec)
        DispatchHandler(e, 21).invoke(rec)
        assertEquals(listOf("A" to c, "C" to d, "z" to cc, "A" to s, "h" to e), rec.calls)

        val stats = j0.i_2()
        val h = Z.H_2()
        DispatchHandler(h, 23).invoke(stats)
        assertSame(h, stats.o)
        // The same handler is invoked twice. Values 3 and 5 must end as 6 and 10, so each
        // invocation adds its pair once rather than overwriting.
        val counters = DispatchHandler(i0.d_2(3, 5), 24)
        counters.invoke(stats)
        counters.invoke(stats)
        assertEquals(6, stats.y)
        assertEquals(10, stats.z)
        DispatchHandler(j0.a_2(), y0.A_2(), v0.g_2(42), IOException(), false).invoke(stats)
        assertEquals(42, stats.w)
    }

    @Test
    fun framesAreStoredAndHandedOnlyFromTheLimit() {
        val bitmap = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888)
        val handed = mutableListOf<Any?>()
        // With a limit of 100, a frame stamped 99 is stored but held back, and one stamped 100 is
        // handed on. Both stay stored, in order.
        val collector = d1.h({ handed += it }, 100L)
        val handler = DispatchHandler(collector, 14)
        handler.accept(d1.a_2(Bitmap.CompressFormat.PNG, 7L, bitmap, 99L))
        assertEquals(1, collector.c.size)
        assertTrue(handed.isEmpty())
        handler.accept(d1.a_2(Bitmap.CompressFormat.PNG, 8L, bitmap, 100L))
        assertEquals(listOf(7L, 8L), collector.c.map { it.a })
        assertEquals(listOf<Any?>(collector.c[1]), handed)
        val png = bytesOf(0x89, 0x50, 0x4E, 0x47, 0x0D, 0x0A, 0x1A, 0x0A)
        // Each stored byte array must open with the PNG signature, so frames are kept compressed
        // in the requested format.
        collector.c.forEach { assertArrayEquals(png, it.b.copyOf(8)) }

        // With the limit one above Long.MIN_VALUE, a frame stamped Long.MIN_VALUE is still
        // expected to be handed on.
        val open = d1.h({ handed += it }, -9223372036854775807L)
        DispatchHandler(open, 14).accept(d1.a_2(Bitmap.CompressFormat.PNG, 1L, bitmap, Long.MIN_VALUE))
        assertSame(open.c.single(), handed.last())

        val seen = mutableListOf<d1.a_2>()
        val frame = d1.a_2(Bitmap.CompressFormat.JPEG, 2L, bitmap, 0L)
        // Kind 0 over a plain function must deliver the very frame it received.
        DispatchHandler(x2.G_2 { seen += it }, 0).accept(frame)
        assertEquals(listOf(frame), seen)
    }

    @Test
    fun captionsTakeType4SeiPayloadsAndFallbackTakesUnreadBytes() {
        val big = ByteArray(260) { (it % 7).toByte() }
        // Payload type 5 of size 2 is skipped. Type 4 with size bytes 0xFF then 5 sums to 255 + 5
        // = 260, matching big. The last type 4 carries 1, 2, 3, and every output gets both type-4
        // payloads stamped 50.
        val sei = bytesOf(5, 2, 9, 9) + bytesOf(4, 0xFF, 5) + big + bytesOf(4, 3, 1, 2, 3)
        val outs = List(2) { mutableListOf<d1.g_2>() }
        val reader = SeiReader(outs.map { o -> Consumer<Any?> { o += it as d1.g_2 } }.toTypedArray())
        DispatchHandler(reader, 28).consume(50L, ParsableByteArray(sei))
        for (o in outs) {
            assertEquals(listOf(50L, 50L), o.map { it.a })
            assertArrayEquals(big, o[0].b)
            assertArrayEquals(bytesOf(1, 2, 3), o[1].b)
        }

        outs.forEach { it.clear() }
        // From position 1 the unread bytes are 2, 3, 4. Kind 0 must hand exactly those to every
        // output and leave the position at the end, 4.
        val buffer = ParsableByteArray(bytesOf(1, 2, 3, 4)).apply { position = 1 }
        DispatchHandler(reader, 0).consume(9L, buffer)
        assertEquals(4, buffer.position)
        for (o in outs) {
            assertEquals(9L, o.single().a)
            assertArrayEquals(bytesOf(2, 3, 4), o.single().b)
        }
    }

    @Test
    fun viewMatchesListedClassesAndSubclasses() {
        val context = RuntimeEnvironment.getApplication()
        // Button extends TextView, so it matches. A plain View matches neither listed class, and
        // an empty array matches nothing.
        val listed = DispatchHandler(arrayOf<Class<*>>(ImageView::class.java, TextView::class.java), 0)
        assertTrue(listed.c(Button(context)))
        assertFalse(listed.c(android.view.View(context)))
        assertFalse(DispatchHandler(emptyArray<Class<*>>(), 0).c(TextView(context)))
    }

    @Test
    fun flacSampleNumberIsClampedToLastSample() {
        // At 48000 samples per second, 2.5 s maps to 2.5 × 48000 = 120000. For 60 s, 2880000
        // passes the 1000000 total, so it clamps to the last sample, 999999.
        val handler = DispatchHandler(FlacStreamMetadata(48_000, 1_000_000L), 0)
        assertEquals(120_000L, handler.timeUsToTargetTime(2_500_000L))
        assertEquals(999_999L, handler.timeUsToTargetTime(60_000_000L))
    }

    @Test
    fun heartbeatFactoryReadsItsComponents() {
        val context: Context = RuntimeEnvironment.getApplication()
        val consumers = setOf(object : HeartBeatConsumer {})
        val agent = object : UserAgentPublisher {}
        val executor = Executor { it.run() }
        // An unqualified Executor is also present, so the final check proves the factory takes the
        // one under this qualified key.
        val key = Qualified(Background::class.java, Executor::class.java)
        val container = ComponentContainer(
            mapOf(
                Qualified.unqualified(Context::class.java) to context,
                Qualified.unqualified(FirebaseApp::class.java) to FirebaseApp("persist-key"),
                Qualified.unqualified(HeartBeatConsumer::class.java) to consumers,
                Qualified.unqualified(UserAgentPublisher::class.java) to agent,
                key to executor,
                Qualified.unqualified(Executor::class.java) to Executor {},
            ),
        )
        val built = DispatchHandler(key, 0).create(container) as DefaultHeartBeatController
        assertSame(context, built.context)
        assertEquals("persist-key", built.persistenceKey)
        assertSame(consumers, built.consumers)
        assertSame(agent, built.userAgentProvider.get())
        assertSame(executor, built.backgroundExecutor)
    }
}
