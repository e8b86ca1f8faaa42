/*
 * A base continuation that is also a stack frame. It reports no caller frame and no stack trace
 * element, and marks itself transparent. resumeIntercepted converts the state to a result and
 * passes it to Dispatching.resumeCancellable.
 */
package coroutine

import app.dispatch2.DispatchedTask
import continuations.ContinuationSupport
import kotlin.coroutines.jvm.internal.CoroutineStackFrame

open class ContinuationWrapper<T> protected constructor() :
    DispatchedTask<T>(null, false, false), CoroutineStackFrame {
    final override val callerFrame: CoroutineStackFrame?
        get() = null

    override fun getStackTraceElement(): StackTraceElement? = null

    override fun resumeIntercepted(state: Any?) {
        Dispatching.resumeCancellable(ContinuationSupport.intercept(null), ContinuationSupport.toResult(state, null), null, 2)
    }

    override fun resumeDirect(state: Any?) {
        ContinuationSupport.toResult(state, null)
        // No continuation is held here, so resuming it fails
        throw NullPointerException()
    }

    final override fun isTransparent(): Boolean = true
}
