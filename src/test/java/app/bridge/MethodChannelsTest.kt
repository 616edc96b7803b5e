/*
 * Exercises the four method channels end to end through a MainActivity built by Robolectric. Each
 * handler is looked up in channels by name and fed MethodCall objects. Reply records the first
 * answer and its thread, and await blocks until that answer arrives, which the background paths
 * need. saved reads MediaStore rows back so the save tests can compare names, paths, bytes and
 * MIME types with what was written.
 */
package app.bridge

import android.app.DownloadManager
import android.content.ContentUris
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.media.MediaFormat
import android.media.MediaMetadataRetriever
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkInfo
import android.net.Uri
import android.provider.DocumentsContract
import android.provider.MediaStore
import android.provider.MediaStore.MediaColumns
import android.provider.Settings
import app.MainActivity
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaExtractor
import org.robolectric.shadows.ShadowMediaMetadataRetriever
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowNetworkInfo
import org.robolectric.shadows.util.DataSource
import java.io.File
import java.util.concurrent.CountDownLatch
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class MethodChannelsTest {
    private class Reply : MethodChannel.Result {
        /**
         * The latch opens on the first of success, error or notImplemented, whichever arrives.
         */
        val done = CountDownLatch(1)
        var value: Any? = null
        var code: String? = null
        var notImplemented = false
        var thread: String? = null

        override fun error(errorCode: String?, errorMessage: String?, errorDetails: Any?) = end { code = errorCode }
        override fun notImplemented() = end { notImplemented = true }
        override fun success(result: Any?) = end { value = result }

        /**
         * The record runs before countDown, so a thread returning from await sees the fields it
         * wrote.
         */
        private fun end(record: () -> Unit) = record().also { thread = Thread.currentThread().name; done.countDown() }
        fun await() = apply { assertTrue("no reply", done.await(5, TimeUnit.SECONDS)) }
    }

    /**
     * create() runs onCreate, which is what fills the channels map that call reads.
     */
    private val activity = Robolectric.buildActivity(MainActivity::class.java).create().get()

    /**
     * An unknown channel name fails here on the non-null assertion instead of producing a reply.
     */
    private fun call(channel: String, method: String, vararg args: Pair<String, Any?>) =
        Reply().also { activity.channels[channel]!!.onMethodCall(MethodCall(method, mapOf(*args)), it) }

    private fun video(method: String, vararg args: Pair<String, Any?>) = call("app/video", method, *args)

    private fun tempFile(bytes: ByteArray = byteArrayOf(1, 2, 3)) =
        File.createTempFile("clip", ".mp4").apply { deleteOnExit(); writeBytes(bytes) }.path

    /** Each entry: name, relative path, bytes, uri, MIME type. */
    private fun saved(collection: Uri) = activity.contentResolver.run {
        query(collection, arrayOf(MediaColumns._ID, MediaColumns.DISPLAY_NAME, MediaColumns.RELATIVE_PATH, MediaColumns.MIME_TYPE), null, null, null)!!.use { c ->
            List(c.count) {
                c.moveToPosition(it)
                val uri = ContentUris.withAppendedId(collection, c.getLong(0))
                // Trailing slashes are trimmed so relative paths compare equal to the strings the
                // plugin sends.
                listOf(c.getString(1), c.getString(2).trimEnd('/'), openInputStream(uri)!!.use { s -> s.readBytes().toList() }, uri.toString(), c.getString(3))
            }
        }
    }

    @Test
    fun androidIdRepliesTheDeviceIdOrAnError() {
        // Before any id is stored the channel answers with an error. Once Settings.Secure holds
        // one, it replies with that value.
        assertEquals("ANDROID_ID_UNAVAILABLE", call("app/android_id", "getAndroidId").code)
        Settings.Secure.putString(activity.contentResolver, Settings.Secure.ANDROID_ID, "a1b2c3")
        assertEquals("a1b2c3", call("app/android_id", "getAndroidId").value)
    }

    @Test
    fun isAv1ReadsTheVideoTrack() {
        fun fileWithTrack(mime: String) = tempFile().also {
            ShadowMediaExtractor.addTrack(DataSource.toDataSource(it), MediaFormat.createVideoFormat(mime, 64, 64), ByteArray(4))
        }
        assertEquals(true, video("isAv1", "filePath" to fileWithTrack("video/av01")).value)
        assertEquals(false, video("isAv1", "filePath" to fileWithTrack("video/avc")).value)
        // A blank path is refused as INVALID_PATH before any file check, while a well-formed path
        // to nothing gives INVALID_FILE.
        assertEquals("INVALID_PATH", video("isAv1", "filePath" to " ").code)
        assertEquals("INVALID_FILE", video("isAv1", "filePath" to "/no/such.mp4").code)
    }

    @Test
    fun videoDurationRepliesFromItsOwnThreadAndNeverFails() {
        val path = tempFile()
        ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_DURATION, "4321")
        val reply = video("getVideoDuration", "filePath" to path).await()
        // The reply must carry 4321 as a long and arrive from the plugin's own named thread.
        assertEquals(listOf(4321L, "examplesoft-video-duration"), listOf(reply.value, reply.thread))

        val broken = tempFile()
        ShadowMediaMetadataRetriever.addException(DataSource.toDataSource(broken), IllegalArgumentException("bad"))
        // Both an empty path and a retriever that throws still yield 0, so duration failures never
        // reach the caller as errors.
        for (p in listOf("", broken)) assertEquals(0L, video("getVideoDuration", "filePath" to p).await().value)
    }

    @Test
    fun saveVideoCopiesIntoMediaStore() {
        val bytes = "video bytes".toByteArray()
        val path = tempFile(bytes)
        // Without relativePath, the reply and the stored row both use Movies/sampleapp. When a
        // path is given, it is used and echoed back.
        assertEquals("Movies/sampleapp", video("saveVideo", "filePath" to path, "fileName" to "a.mp4").value)
        assertEquals("DCIM/x", video("saveVideo", "filePath" to path, "fileName" to "b.mp4", "relativePath" to "DCIM/x").value)
        assertEquals(
            setOf(listOf("a.mp4", "Movies/sampleapp", bytes.toList()), listOf("b.mp4", "DCIM/x", bytes.toList())),
            saved(MediaStore.Video.Media.EXTERNAL_CONTENT_URI).map { it.take(3) }.toSet(),
        )

        // A missing filePath is reported even when a name is present, and with no arguments the
        // path is still the first thing checked.
        assertEquals("INVALID_PATH", video("saveVideo", "fileName" to "a.mp4").code)
        assertEquals("INVALID_PATH", video("saveVideo").code)
        assertEquals("INVALID_NAME", video("saveVideo", "filePath" to path, "fileName" to "").code)
        assertEquals("INVALID_FILE", video("saveVideo", "filePath" to "/no/such.mp4", "fileName" to "a.mp4").code)
        // A Download/ path is expected to be refused by the video collection, which surfaces as
        // SAVE_ERROR.
        assertEquals("SAVE_ERROR", video("saveVideo", "filePath" to path, "fileName" to "c.mp4", "relativePath" to "Download/x").code)
    }

    @Test
    fun snapshotFollowsTheActiveNetwork() {
        val manager = activity.getSystemService(ConnectivityManager::class.java)!!
        // Only VALIDATED is added by hand, yet all four flags are expected true from the active
        // network Robolectric starts with.
        val caps = ShadowNetworkCapabilities.newInstance().also { shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED) }
        shadowOf(manager).setNetworkCapabilities(manager.activeNetwork, caps)
        fun state(vararg v: Boolean) = listOf("isConnected", "isValidated", "isMetered", "isNotRoaming").zip(v.toList()).toMap()
        fun snapshot() = call("app/snapshot", "snapshot").value
        assertEquals(state(true, true, true, true), snapshot())

        shadowOf(manager).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED))
        // A disconnected info clears connected, validated and metered but keeps isNotRoaming true.
        // With no active info at all, every flag is false.
        assertEquals(state(false, false, false, true), snapshot())
        shadowOf(manager).setActiveNetworkInfo(null)
        assertEquals(state(false, false, false, false), snapshot())
    }

    @Test
    fun openDownloadLocationTriesFolderThenDownloadsList() {
        val started = shadowOf(activity.application)
        fun open() = call("app/downloads", "openDownloadLocation").value
        fun resolve(intent: Intent) = shadowOf(activity.packageManager).addResolveInfoForIntent(
            intent, ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "com.files"; name = "Viewer" } },
        )
        // With nothing resolving either intent, the reply is unsupported and no activity starts.
        assertEquals(mapOf("outcome" to "unsupported"), open())
        assertNull(started.nextStartedActivity)

        resolve(Intent(DownloadManager.ACTION_VIEW_DOWNLOADS))
        assertEquals(mapOf("outcome" to "downloads"), open())
        assertEquals(DownloadManager.ACTION_VIEW_DOWNLOADS, started.nextStartedActivity.action)

        val root = DocumentsContract.buildDocumentUri("com.android.externalstorage.documents", "primary:Download/sampleapp")
        val folder = Intent(Intent.ACTION_VIEW).setDataAndType(root, "vnd.android.document/directory")
        // Once the folder intent also resolves, it is preferred over the downloads list, and the
        // started intent must match it by filterEquals.
        resolve(folder)
        assertEquals(mapOf("outcome" to "directory"), open())
        assertTrue(folder.filterEquals(started.nextStartedActivity))
    }

    @Test
    fun saveToPublicDownloadsCopiesOnTheExecutor() {
        val bytes = "log".toByteArray()
        // The name has no extension, so MediaStore can only learn the type from mimeType, and adds ".txt".
        val reply = call("app/downloads", "saveToPublicDownloads", "sourcePath" to tempFile(bytes), "fileName" to "notes", "mimeType" to "text/plain").await()
        // The reply thread differs from the caller's, showing the copy ran on the executor.
        assertTrue(reply.thread != Thread.currentThread().name)
        assertEquals(
            listOf(listOf("notes.txt", "Download/sampleapp", bytes.toList(), reply.value, "text/plain")),
            saved(MediaStore.Downloads.EXTERNAL_CONTENT_URI),
        )
    }

    @Test
    fun saveToPublicDownloadsRejectsBadArgumentsAndAClosedExecutor() {
        val path = tempFile()
        fun code(vararg args: Pair<String, Any?>) = call("app/downloads", "saveToPublicDownloads", *args).await().code
        assertEquals("INVALID_SOURCE", code("sourcePath" to " ", "fileName" to "a.pdf"))
        // Both fields empty still gives INVALID_SOURCE, so the source is checked before the name.
        assertEquals("INVALID_SOURCE", code("sourcePath" to "", "fileName" to ""))
        assertEquals("INVALID_NAME", code("sourcePath" to path, "fileName" to " "))
        assertEquals("INVALID_SOURCE", code("sourcePath" to "/no/such.pdf", "fileName" to "a.pdf"))
        // A .log name with this MIME type is expected to be refused by MediaStore and reported as
        // SAVE_ERROR.
        assertEquals("SAVE_ERROR", code("sourcePath" to path, "fileName" to "a.log", "mimeType" to "text/x-log"))

        // A handler over an already shut-down executor cannot run the save, yet it must still
        // answer, with HANDLER_DISPOSED.
        val closed = DispatchHandler(DownloadsPlugin(activity, Executors.newSingleThreadExecutor().apply { shutdown() }), 13)
        val reply = Reply().also { closed.onMethodCall(MethodCall("saveToPublicDownloads", mapOf("sourcePath" to path, "fileName" to "a.pdf")), it) }
        assertEquals("HANDLER_DISPOSED", reply.await().code)
    }

    @Test
    fun otherMethodsAreNotImplemented() {
        // Every registered channel answers an unknown method with notImplemented rather than an
        // error.
        for (channel in listOf("app/android_id", "app/video", "app/snapshot", "app/downloads")) {
            assertTrue(channel, call(channel, "unknownMethod").notImplemented)
        }
    }
}
