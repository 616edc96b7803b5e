/*
 * Routes many unrelated platform callbacks through one object: every interface method switches on
 * kind and casts payload to the type that branch needs. Flutter method calls are answered for the
 * Android ID, video, network snapshot and downloads plugins. Pigeon replies and messages either
 * report WebView channel failures or register instances created from Dart. The remaining members
 * forward player and stats events, pass frames on, feed SEI data to caption outputs, turn FLAC
 * seek times into sample numbers and build a heartbeat controller. Because kind and payload are
 * fixed at construction, a caller must pair each kind with the payload type its branch casts to,
 * or the call fails with a ClassCastException.
 */
package app.bridge

import J3.Y_2
import android.app.DownloadManager
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.provider.DocumentsContract
import android.provider.Settings
import android.util.Log
import android.view.View
import android.webkit.WebStorage
import androidx.media3.common.util.ListenerSet
import androidx.media3.common.util.ParsableByteArray
import androidx.media3.common.util.Util
import androidx.media3.container.ReorderingSeiMessageQueue
import androidx.media3.extractor.BinarySearchSeeker
import androidx.media3.extractor.CeaUtil
import androidx.media3.extractor.FlacStreamMetadata
import androidx.media3.extractor.ts.SeiReader
import com.google.firebase.FirebaseApp
import com.google.firebase.components.ComponentContainer
import com.google.firebase.components.ComponentFactory
import com.google.firebase.components.Qualified
import com.google.firebase.heartbeatinfo.DefaultHeartBeatController
import com.google.firebase.heartbeatinfo.HeartBeatConsumer
import com.google.firebase.platforminfo.UserAgentPublisher
import io.flutter.plugin.common.BasicMessageChannel
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import io.flutter.plugins.webviewflutter.AndroidWebKitError
import io.flutter.plugins.webviewflutter.FailureReporter
import io.flutter.plugins.webviewflutter.PigeonApiWebStorage
import io.flutter.plugins.webviewflutter.PigeonApiWebViewClient
import io.flutter.plugins.webviewflutter.PigeonUtils
import io.flutter.plugins.webviewflutter.PluginWebViewClient
import io.flutter.plugins.webviewflutter.ProxyApiRegistrar
import java.io.IOException
import java.util.concurrent.Executor
import java.util.concurrent.RejectedExecutionException
import java.util.function.Consumer

// One handler for many call sites: `kind` selects the behaviour of each
// member and `payload` is the object that behaviour works on.
class DispatchHandler(
    val payload: Any?,
    val kind: Int,
) : BasicMessageChannel.Reply<Any?>,
    BasicMessageChannel.MessageHandler<Any?>,
    K3.c_2,
    ReorderingSeiMessageQueue.SeiConsumer,
    ComponentFactory,
    MethodChannel.MethodCallHandler,
    Consumer<Any?>,
    ListenerSet.Event<Any?>,
    BinarySearchSeeker.SeekTimestampConverter {
    /**
     * Discards j and keeps only payload and kind, so an instance built this way behaves exactly
     * like one from the primary constructor.
     */
    constructor(
        @Suppress("UNUSED_PARAMETER") j: j0.a_2,
        payload: Any?,
        kind: Int,
    ) : this(payload, kind)

    /**
     * The j, latestMetaSnapshot, exception and closeShell arguments are discarded. Only response
     * is kept, under kind 25, which invoke handles through its fallback branch.
     */
    constructor(
        @Suppress("UNUSED_PARAMETER") j: j0.a_2,
        @Suppress("UNUSED_PARAMETER") latestMetaSnapshot: y0.A_2,
        response: v0.g_2?,
        @Suppress("UNUSED_PARAMETER") exception: IOException,
        @Suppress("UNUSED_PARAMETER") closeShell: Boolean,
    ) : this(response, 25)

    /**
     * The branch is chosen by kind first and by call.method second, so each instance serves only
     * the plugin its kind selects and answers through result.
     */
    override fun onMethodCall(
        call: MethodCall,
        result: MethodChannel.Result,
    ) {
        // Kinds 10, 11 and 12 are handled explicitly. Every other kind treats payload as a
        // DownloadsPlugin.
        when (kind) {
            // ANDROID_ID is read through the plugin's context. A null, empty or whitespace-only
            // value is an error, not a success.
            10 -> {
                val handler = payload as AndroidIdPlugin
                if (call.method == "getAndroidId") {
                    try {
                        val androidId =
                            Settings.Secure.getString(
                                handler.context.contentResolver,
                                Settings.Secure.ANDROID_ID,
                            )
                        if (androidId.isNullOrBlank()) {
                            result.error("ANDROID_ID_UNAVAILABLE", "ANDROID_ID is empty", null)
                        } else {
                            result.success(androidId)
                        }
                    } catch (e: Throwable) {
                        // A throwable from the lookup keeps the same error code and uses its
                        // message, or a fixed fallback text when that message is null.
                        result.error("ANDROID_ID_UNAVAILABLE", e.message ?: "Failed to read ANDROID_ID", null)
                    }
                } else {
                    result.notImplemented()
                }
            }

            11 -> {
                val handler = payload as VideoPlugin
                when (call.method) {
                    "isAv1" -> {
                        // A missing or blank filePath is rejected before VideoPlugin.isAv1 is
                        // reached.
                        val filePath = call.argument<String>("filePath")
                        if (filePath.isNullOrBlank()) {
                            result.error("INVALID_PATH", "文件路径为空", null)
                        } else {
                            try {
                                // IllegalArgumentException has to be caught before the general
                                // Exception clause. Otherwise it would be reported as FETCH_ERROR
                                // instead of INVALID_FILE.
                                result.success(VideoPlugin.isAv1(filePath))
                            } catch (e: IllegalArgumentException) {
                                result.error("INVALID_FILE", "文件不存在或无法读取: ${e.message}", null)
                            } catch (e: Exception) {
                                result.error("FETCH_ERROR", "获取编码格式失败: ${e.message}", null)
                            }
                        }
                    }

                    "getVideoDuration" -> {
                        // 在独立线程中读取时长，不阻塞调用线程。
                        val filePath = call.argument<String>("filePath")
                        // The reply is sent from this new thread. A null or empty path, or any
                        // throwable from VideoPlugin.getVideoDuration, yields 0, so the caller
                        // never gets an error from this method.
                        Thread {
                            val durationMs =
                                if (filePath.isNullOrEmpty()) {
                                    0L
                                } else {
                                    try {
                                        VideoPlugin.getVideoDuration(filePath)
                                    } catch (_: Throwable) {
                                        0L
                                    }
                                }
                            result.success(durationMs)
                        }.apply { name = "examplesoft-video-duration" }.start()
                    }

                    "saveVideo" -> {
                        val filePath = call.argument<String>("filePath")
                        val fileName = call.argument<String>("fileName")
                        // When the argument is absent, a default Movies subfolder is used. Success
                        // returns the same relativePath that was passed to saveVideo, including
                        // that default.
                        val relativePath = call.argument<String>("relativePath") ?: "Movies/sampleapp"
                        // The path is checked before the name, so a call that lacks both gets
                        // INVALID_PATH.
                        if (filePath.isNullOrBlank()) {
                            result.error("INVALID_PATH", "文件路径为空", null)
                        } else if (fileName.isNullOrBlank()) {
                            result.error("INVALID_NAME", "文件名称为空", null)
                        } else {
                            try {
                                handler.saveVideo(filePath, fileName, relativePath)
                                result.success(relativePath)
                            } catch (e: SecurityException) {
                                result.error("SAVE_PERMISSION_DENIED", "没有储存权限: ${e.message}", null)
                            } catch (e: IllegalArgumentException) {
                                result.error("INVALID_FILE", "文件不存在或无法读取: ${e.message}", null)
                            } catch (e: Exception) {
                                result.error("SAVE_ERROR", "保存影片失败: ${e.message}", null)
                            }
                        }
                    }

                    else -> {
                        result.notImplemented()
                    }
                }
            }

            12 -> {
                val handler = payload as NetworkSnapshotPlugin
                if (call.method == "snapshot") {
                    // snapshot() runs on the calling thread and its value is returned unchanged.
                    // No try surrounds it here.
                    result.success(handler.snapshot())
                } else {
                    result.notImplemented()
                }
            }

            else -> {
                val handler = payload as DownloadsPlugin
                when (call.method) {
                    "openDownloadLocation" -> {
                        val context = handler.context
                        try {
                            // This document ID names a subfolder of Download on the primary
                            // external volume. It becomes a document URI under the external
                            // storage provider.
                            val externalStorageDocId = "primary:Download/sampleapp"
                            val rootUri =
                                DocumentsContract.buildDocumentUri(
                                    "com.android.externalstorage.documents",
                                    externalStorageDocId,
                                )

                            // The intents are tried in list order: view the folder, open a
                            // document tree at the folder, then the system downloads list. The
                            // label in each pair is what the caller receives as outcome, so both
                            // folder intents report "directory".
                            val attempts =
                                listOf(
                                    "directory" to
                                        Intent(Intent.ACTION_VIEW).apply {
                                            setDataAndType(rootUri, "vnd.android.document/directory")
                                            // FLAG_ACTIVITY_NEW_TASK lets startActivity work from
                                            // handler.context when that context is not an
                                            // Activity.
                                            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                                        },
                                    "directory" to
                                        Intent(Intent.ACTION_OPEN_DOCUMENT_TREE).apply {
                                            putExtra(DocumentsContract.EXTRA_INITIAL_URI, rootUri)
                                            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                                        },
                                    "downloads" to
                                        Intent(DownloadManager.ACTION_VIEW_DOWNLOADS).apply {
                                            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                        },
                                )

                            for ((outcome, intent) in attempts) {
                                // An intent with no matching activity is skipped without being
                                // started. A resolved intent can still fail at start, and the
                                // catches below treat that as a miss too.
                                if (intent.resolveActivity(context.packageManager) == null) {
                                    continue
                                }
                                try {
                                    context.startActivity(intent)
                                    result.success(mapOf("outcome" to outcome))
                                    // Returning here leaves onMethodCall after the first intent
                                    // that starts, so result receives exactly one success.
                                    return
                                } catch (_: ActivityNotFoundException) {
                                    // 当前设备文件管理器
                                    // 不支持这条 intent，尝试下一个。
                                } catch (_: SecurityException) {
                                    // 拒绝启动等同于不支持，继续尝试下一种。
                                }
                            }
                            // This line is reached when every intent was skipped or failed to
                            // start. "unsupported" is sent as a success value, not as an error.
                            result.success(mapOf("outcome" to "unsupported"))
                        } catch (e: Exception) {
                            // Any other exception inside this branch also yields "unsupported"
                            // rather than an error reply.
                            result.success(mapOf("outcome" to "unsupported"))
                        }
                    }

                    "saveToPublicDownloads" -> {
                        val sourcePath = call.argument<String>("sourcePath")
                        val fileName = call.argument<String>("fileName")
                        val mimeType = call.argument<String>("mimeType")
                        when {
                            // The checks run in order, so a blank sourcePath is reported before a
                            // blank fileName. mimeType may be null and is passed on unchanged.
                            sourcePath.isNullOrBlank() -> {
                                result.error("INVALID_SOURCE", "临时文件路径为空", null)
                            }

                            fileName.isNullOrBlank() -> {
                                result.error("INVALID_NAME", "附件文件名为空", null)
                            }

                            else -> {
                                // 交给执行器在后台完成保存。
                                try {
                                    // After a successful submit, nothing on this path replies.
                                    // result is handed to SaveToDownloadsTask together with the
                                    // arguments.
                                    handler.executor.execute(
                                        SaveToDownloadsTask(
                                            sourcePath,
                                            handler,
                                            fileName,
                                            mimeType,
                                            result,
                                        ),
                                    )
                                } catch (_: RejectedExecutionException) {
                                    // 执行器已关闭，返回 HANDLER_DISPOSED 错误。
                                    result.error("HANDLER_DISPOSED", "下载保存服务已关闭", null)
                                }
                            }
                        }
                    }

                    else -> {
                        result.notImplemented()
                    }
                }
            }
        }
    }

    /**
     * Handles the reply to a pigeon_newInstance message. The branches differ only in the type name
     * and channel name used when reporting a failure.
     */
    override fun reply(message: Any?) {
        when (kind) {
            0 -> {
                val failureListener = (payload as ProxyApiRegistrar).failureListener
                // A List with more than one element is turned into an AndroidWebKitError. A List
                // with one or no elements produces no call at all. A non-List, including null, is
                // reported as "channel-error".
                if (message is List<*>) {
                    if (message.size > 1) {
                        // Elements 0 and 1 are cast to String and element 2 to String?, giving the
                        // error's code, message and details in that order.
                        val code: String = message[0] as String
                        val errorMessage: String = message[1] as String
                        val details: String? = message[2] as String?
                        val error = AndroidWebKitError(code, errorMessage, details)
                        FailureReporter.report(error, "WebStorage", failureListener)
                    }
                } else {
                    FailureReporter.report(
                        "channel-error",
                        "Unable to establish connection on channel: '" + "dev.flutter.pigeon.webview_flutter_android.WebStorage.pigeon_newInstance" + "'.",
                        "",
                        "WebStorage",
                        failureListener,
                    )
                }
            }

            2 -> {
                // Same handling as kind 0, reported under the WebView type name.
                val failureListener = (payload as ProxyApiRegistrar).failureListener
                if (message is List<*>) {
                    if (message.size > 1) {
                        val code: String = message[0] as String
                        val errorMessage: String = message[1] as String
                        val details: String? = message[2] as String?
                        val error = AndroidWebKitError(code, errorMessage, details)
                        FailureReporter.report(error, "WebView", failureListener)
                    }
                } else {
                    FailureReporter.report(
                        "channel-error",
                        "Unable to establish connection on channel: '" + "dev.flutter.pigeon.webview_flutter_android.WebView.pigeon_newInstance" + "'.",
                        "",
                        "WebView",
                        failureListener,
                    )
                }
            }

            3 -> {
                // Same handling as kind 0, reported under the WebViewClient type name.
                val failureListener = (payload as ProxyApiRegistrar).failureListener
                if (message is List<*>) {
                    if (message.size > 1) {
                        val code: String = message[0] as String
                        val errorMessage: String = message[1] as String
                        val details: String? = message[2] as String?
                        val error = AndroidWebKitError(code, errorMessage, details)
                        FailureReporter.report(error, "WebViewClient", failureListener)
                    }
                } else {
                    FailureReporter.report(
                        "channel-error",
                        "Unable to establish connection on channel: '" + "dev.flutter.pigeon.webview_flutter_android.WebViewClient.pigeon_newInstance" + "'.",
                        "",
                        "WebViewClient",
                        failureListener,
                    )
                }
            }

            5 -> {
                // Same handling as kind 0, reported under the WebViewPoint type name.
                val failureListener = (payload as ProxyApiRegistrar).failureListener
                if (message is List<*>) {
                    if (message.size > 1) {
                        val code: String = message[0] as String
                        val errorMessage: String = message[1] as String
                        val details: String? = message[2] as String?
                        val error = AndroidWebKitError(code, errorMessage, details)
                        FailureReporter.report(error, "WebViewPoint", failureListener)
                    }
                } else {
                    FailureReporter.report(
                        "channel-error",
                        "Unable to establish connection on channel: '" + "dev.flutter.pigeon.webview_flutter_android.WebViewPoint.pigeon_newInstance" + "'.",
                        "",
                        "WebViewPoint",
                        failureListener,
                    )
                }
            }

            else -> {
                // Every kind other than 0, 2, 3 and 5 is reported under the X509Certificate type
                // name.
                val failureListener = (payload as ProxyApiRegistrar).failureListener
                if (message is List<*>) {
                    if (message.size > 1) {
                        val code: String = message[0] as String
                        val errorMessage: String = message[1] as String
                        val details: String? = message[2] as String?
                        val error = AndroidWebKitError(code, errorMessage, details)
                        FailureReporter.report(error, "X509Certificate", failureListener)
                    }
                } else {
                    FailureReporter.report(
                        "channel-error",
                        "Unable to establish connection on channel: '" + "dev.flutter.pigeon.webview_flutter_android.X509Certificate.pigeon_newInstance" + "'.",
                        "",
                        "X509Certificate",
                        failureListener,
                    )
                }
            }
        }
    }

    /**
     * Each kind casts payload and listener to the pair it expects. A kind that does not match its
     * payload fails on the cast.
     */
    override fun invoke(listener: Any?) {
        when (kind) {
            // Kinds 17 to 21 all cast listener to Z.K_2 and differ only in the payload type and
            // the listener method they call.
            17 -> {
                val change = payload as Z.C_2
                val playerListener = listener as Z.K_2
                playerListener.A(change)
            }

            18 -> {
                val change = payload as Z.d_2
                val playerListener = listener as Z.K_2
                playerListener.C(change)
            }

            19 -> {
                val change = payload as b0.c_2
                val playerListener = listener as Z.K_2
                playerListener.z(change)
            }

            20 -> {
                val change = payload as i0.z
                val playerListener = listener as Z.K_2
                // Only change.a.S is passed to A, not change itself.
                playerListener.A(change.a.S)
            }

            21 -> {
                val change = payload as Z.E_2
                val playerListener = listener as Z.K_2
                playerListener.h(change)
            }

            23 -> {
                val change = payload as Z.H_2
                val statsListener = listener as j0.i_2
                // Each event replaces the value in o; earlier values are not kept.
                statsListener.o = change
            }

            24 -> {
                val change = payload as i0.d_2
                val statsListener = listener as j0.i_2
                // Both fields are added to running totals rather than assigned. For example, two
                // events with g of 3 and 4 raise y by 7.
                statsListener.y += change.g
                statsListener.z += change.e
            }

            else -> {
                val change = payload as v0.g_2
                val statsListener = listener as j0.i_2
                // Kind 25, from the five-argument constructor, lands here. Each event overwrites w
                // with the response's field a.
                statsListener.w = change.a
            }
        }
    }

    override fun accept(value: Any?) {
        when (kind) {
            // Kind 14 converts the frame and stores it on the handler. Every other kind forwards
            // the frame unchanged.
            14 -> {
                val handler = payload as d1.h
                val frame = value as d1.a_2
                val time = frame.b

                val formatInfo = frame.a
                // The new entry is built from the frame's time b and the bytes produced from
                // frame.c and frame.a.
                val bytes = Y_2.k(frame.c, formatInfo)

                val encodedFrame = d1.g_2(time, bytes)
                // The entry is added to handler.c before the limit check, so it is stored whether
                // or not f is called.
                handler.c.add(encodedFrame)

                val limit = handler.j
                // f runs for the new entry when handler.j holds exactly the constant compared
                // here, or when frame.d is at least handler.j. Otherwise the entry is only added.
                if (limit == -9223372036854775807L || frame.d >= limit) {
                    handler.f(encodedFrame)
                }
            }

            else -> {
                val handler = payload as x2.G_2
                // Every other kind casts the value to d1.a_2 and passes it to handler.b.
                handler.b(value as d1.a_2)
            }
        }
    }

    override fun consume(
        presentationTimeUs: Long,
        seiBuffer: ParsableByteArray,
    ) {
        // Kind 28 gives the buffer to CeaUtil.consume, which parses a full SEI message. Every
        // other kind uses CeaUtil.consumeCcData for a bare cc_data block. Both write to the
        // reader's outputs.
        when (kind) {
            28 -> {
                val reader = payload as SeiReader
                CeaUtil.consume(
                    presentationTimeUs,
                    seiBuffer,
                    reader.outputs,
                )
            }

            else -> {
                val reader = payload as SeiReader
                CeaUtil.consumeCcData(
                    presentationTimeUs,
                    seiBuffer,
                    reader.outputs,
                )
            }
        }
    }

    /**
     * Returns true as soon as view is an instance of any class in payload, subclasses included. An
     * empty array returns false.
     */
    override fun c(view: View): Boolean {
        val classes = payload as Array<Class<*>>
        for (clazz in classes) {
            if (clazz.isInstance(view)) return true
        }
        return false
    }

    /**
     * Maps a seek time in microseconds to a FLAC sample index for BinarySearchSeeker. Time 0 maps
     * to sample 0, and times past the end map to the last sample.
     */
    override fun timeUsToTargetTime(timeUs: Long): Long {
        val streamMetadata = payload as FlacStreamMetadata
        // Multiplying before dividing keeps the fractional second. For example, timeUs 2,500,000
        // with a sampleRate of 48,000 gives 120,000. The result is constrained to 0 and
        // totalSamples - 1, the last valid index for a count of totalSamples.
        val sampleNumber = timeUs * streamMetadata.sampleRate / 1000000L
        return Util.constrainValue(sampleNumber, 0L, streamMetadata.totalSamples - 1L)
    }

    /**
     * Every dependency is read from container, and the executor is the one registered under
     * executorKey.
     */
    override fun create(container: ComponentContainer): Any? {
        val executorKey = payload as Qualified
        return DefaultHeartBeatController(
            container.get(Context::class.java),
            container.get(FirebaseApp::class.java).persistenceKey,
            container.setOf(Qualified.unqualified(HeartBeatConsumer::class.java)),
            container.getProvider(UserAgentPublisher::class.java),
            container.get(executorKey) as Executor,
        )
    }

    /**
     * The first list element must be a Long identifier. Exactly one reply is sent:
     * PigeonUtils.wrapResult(null) on success, or a three-item error list on failure.
     */
    override fun onMessage(
        message: Any?,
        reply: BasicMessageChannel.Reply<Any?>,
    ) {
        when (kind) {
            1 -> {
                val handler = payload as PigeonApiWebStorage
                // The identifier is the key under which the Dart side's new instance is
                // registered. The cast happens before the try, outside its error handling.
                val identifierArg = (message as List<Any?>)[0] as Long
                val list =
                    try {
                        // Registers the process-wide WebStorage.getInstance() under the identifier
                        // chosen by Dart.
                        handler.pigeonRegistrar.instanceManager.addDartCreatedInstance(
                            identifierArg,
                            WebStorage.getInstance(),
                        )
                        // wrapResult(null) is the success reply. Both it and the error list built
                        // below are sent by the single reply.reply call after the try.
                        PigeonUtils.wrapResult(null)
                    } catch (exception: Throwable) {
                        // AndroidWebKitErrors keep their own code, message and details. Any other
                        // throwable is reported as its class name, toString and cause with stack
                        // trace.
                        if (exception is AndroidWebKitError) {
                            listOf<Any?>(
                                exception.code,
                                exception.message,
                                exception.details,
                            )
                        } else {
                            listOf<Any?>(
                                exception.javaClass.simpleName,
                                exception.toString(),
                                "Cause: " + exception.cause + ", Stacktrace: " + Log.getStackTraceString(exception),
                            )
                        }
                    }
                reply.reply(list)
            }

            else -> {
                val handler = payload as PigeonApiWebViewClient
                val identifierArg = (message as List<Any?>)[0] as Long
                val list =
                    try {
                        // Registers a new PluginWebViewClient, built with this API handler, under
                        // the identifier.
                        handler.pigeonRegistrar.instanceManager.addDartCreatedInstance(
                            identifierArg,
                            PluginWebViewClient(handler),
                        )
                        PigeonUtils.wrapResult(null)
                    } catch (exception: Throwable) {
                        if (exception is AndroidWebKitError) {
                            listOf<Any?>(
                                exception.code,
                                exception.message,
                                exception.details,
                            )
                        } else {
                            listOf<Any?>(
                                exception.javaClass.simpleName,
                                exception.toString(),
                                "Cause: " + exception.cause + ", Stacktrace: " + Log.getStackTraceString(exception),
                            )
                        }
                    }
                reply.reply(list)
            }
        }
    }
}
