/*
 * Answers two Pigeon messages against one InstanceManager: kind 0 releases a single instance by
 * identifier, and any other kind empties all of the manager's tracking collections. Each branch
 * catches any throwable from its work. It then replies once, either with
 * PigeonUtils.wrapResult(null) on success or with a three-item error list built from the
 * throwable.
 */
package app.bridge

import android.util.Log
import io.flutter.plugin.common.BasicMessageChannel
import io.flutter.plugins.webviewflutter.AndroidWebKitError
import io.flutter.plugins.webviewflutter.InstanceManager
import io.flutter.plugins.webviewflutter.PigeonUtils
import io.flutter.plugins.webviewflutter.PluginWebView

/**
 * Kind 0 selects the single-instance release. Every other value selects the clear-all branch.
 */
class ReleaseHandler(
    val manager: InstanceManager,
    val kind: Int,
) : BasicMessageChannel.MessageHandler<Any?> {
    override fun onMessage(
        message: Any?,
        reply: BasicMessageChannel.Reply<Any?>,
    ) {
        when (kind) {
            0 -> {
                // message must be a List whose first element is the Long identifier of the
                // instance to release.
                val identifier = (message as List<Any?>)[0] as Long

                val list =
                    try {
                        // releaseAllFinalizedInstances() runs before the lookup. If it throws,
                        // nothing is removed and an error is returned.
                        manager.releaseAllFinalizedInstances()
                        val objectToRelease = manager.getInstance(identifier)
                        // Only PluginWebView instances are destroyed. Other objects are simply
                        // dropped from manager.strongInstances.
                        if (objectToRelease is PluginWebView) {
                            // destroy is reached only for a PluginWebView that is actually found.
                            // A missing identifier skips it and still goes on to the removal
                            // below.
                            objectToRelease.destroy()
                        }
                        // Removal happens after destroy, so if destroy throws, the entry stays in
                        // manager.strongInstances.
                        manager.strongInstances.remove(identifier)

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

            else -> {
                val list =
                    try {
                        // All four collections are cleared, so identifiers, weak instances, strong
                        // instances and the reverse weak-reference map stay empty together. If one
                        // clear throws, the later ones are skipped and an error list is returned.
                        manager.identifiers.clear()
                        manager.weakInstances.clear()
                        manager.strongInstances.clear()
                        manager.weakReferencesToIdentifiers.clear()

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
