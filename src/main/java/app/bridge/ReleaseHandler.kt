package app.bridge

import J3.a_2
import J3.c0_2
import J3.c_2
import android.util.Log
import io.flutter.plugin.common.BasicMessageChannel

/**
 * Kind 0 releases a single identifier, and every other kind clears all of the manager's
 * collections.
 */
class ReleaseHandler(
    val manager: c_2,
    val kind: Int,
) : BasicMessageChannel.MessageHandler<Any?> {
    override fun onMessage(
        message: Any?,
        reply: BasicMessageChannel.Reply<Any?>,
    ) {
        when (kind) {
            0 -> {
                val handler = manager
                val identifierArg = (message as List<Any?>)[0] as Long
                val identifier: Long = identifierArg

                val list =
                    try {
                        // handler.f() runs before the lookup. If it throws, nothing is removed and
                        // an error is returned.
                        handler.f()
                        val objectToRelease = handler.e(identifier)
                        // Only c0_2 instances are destroyed. Other objects are simply dropped from
                        // handler.d.
                        if (objectToRelease is c0_2) {
                            objectToRelease.destroy()
                        }
                        // Removal happens after destroy, so if destroy throws, the entry stays in
                        // handler.d.
                        handler.d.remove(identifier)

                        f2.f_2.w(null)
                    } catch (exception: Throwable) {
                        if (exception is a_2) {
                            listOf<Any?>(
                                exception.n,
                                exception.o,
                                exception.p,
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
                val handler = manager
                val list =
                    try {
                        // The entries are cleared without calling destroy on any stored object.
                        handler.b.clear()
                        handler.c.clear()
                        handler.d.clear()
                        handler.f.clear()

                        f2.f_2.w(null)
                    } catch (exception: Throwable) {
                        if (exception is a_2) {
                            listOf<Any?>(
                                exception.n,
                                exception.o,
                                exception.p,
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
