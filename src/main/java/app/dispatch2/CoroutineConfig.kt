/*
 * Holds a scheduler switch read once from a system property, and finds the undispatched coroutine
 * behind a continuation by walking its caller frames, then stores the given context and recovered
 * stack trace on that coroutine.
 */
package app.dispatch2

import app.sysprops.systemProp
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.jvm.internal.CoroutineStackFrame

/* Coroutines Utils */
object CoroutineConfig {
    /**
     * An empty value or "on" gives true, "off" gives false, no property gives true, and any other
     * value throws when the object initializes.
     */
    @JvmField
    val schedulerEnabled: Boolean = systemProp("kotlinx.coroutines.scheduler")
        ?.let { value ->
            when (value) {
                "", "on" -> true
                "off" -> false
                else -> error("System property 'kotlinx.coroutines.scheduler' has unrecognized value '$value'")
            }
        } ?: true

    @JvmStatic
    fun findCreationFrame(continuation: Continuation<*>, context: CoroutineContext, recoveredStackTrace: Any?): UndispatchedCoroutine<*>? {
        if (continuation !is CoroutineStackFrame) return null
        if (context[UndispatchedMarker] == null) return null

        var owner: UndispatchedCoroutine<*>? = null
        var frame: CoroutineStackFrame = continuation
        // Walk up the caller frames; a dispatched coroutine ends the search
        while (frame !is DispatchedCoroutine<*>) {
            // Reaching a frame with no caller ends the walk with no owner, so the function returns
            // null.
            frame = frame.callerFrame ?: break
            if (frame is UndispatchedCoroutine<*>) {
                owner = frame
                break
            }
        }
        if (owner != null) {
            owner.context = context
            owner.value = recoveredStackTrace
        }
        return owner
    }
}
