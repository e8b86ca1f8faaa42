package app.dispatch2

import app.debug.hexAddress
import app.dispatched.DispatchThread
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.AbstractCoroutineContextKey
import kotlin.coroutines.Continuation
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.getPolymorphicElement
import kotlin.coroutines.minusPolymorphicKey

/**
 * Base class for all coroutine dispatchers.
 */
abstract class BaseDispatcher : AbstractCoroutineContextElement(ContinuationInterceptor), ContinuationInterceptor {
    /**
     * Final, so every continuation is wrapped in DispatchThread; releaseInterceptedContinuation
     * depends on that.
     */
    final override fun <T> interceptContinuation(continuation: Continuation<T>): Continuation<T> =
        DispatchThread(this, continuation)

    /**
     * Only continuations returned by interceptContinuation may come here; anything else fails the
     * cast with ClassCastException.
     */
    override fun releaseInterceptedContinuation(continuation: Continuation<*>) {
        (continuation as DispatchThread<*>).release()
    }

    /**
     * Polymorphic lookup lets both ContinuationInterceptor and BaseDispatcher.Key find this
     * element.
     */
    @OptIn(ExperimentalStdlibApi::class)
    override fun <E : CoroutineContext.Element> get(key: CoroutineContext.Key<E>): E? =
        getPolymorphicElement(key)

    @OptIn(ExperimentalStdlibApi::class)
    override fun minusKey(key: CoroutineContext.Key<*>): CoroutineContext =
        minusPolymorphicKey(key)

    /**
     * Dispatches execution of [block] in the given [context].
     */
    abstract fun dispatch(context: CoroutineContext, block: Runnable)

    /**
     * Returns `true` if execution should be dispatched to a different thread when invoked in a given [context].
     * Only the unconfined dispatcher returns `false`.
     */
    open fun isDispatchNeeded(context: CoroutineContext): Boolean = this !is UnconfinedDispatcher

    /**
     * Returns a textual representation of the dispatcher.
     */
    override fun toString(): String = javaClass.simpleName + '@' + hexAddress

    /**
     * Subkey of ContinuationInterceptor; the as? cast yields null for interceptors that are not
     * BaseDispatcher.
     */
    @OptIn(ExperimentalStdlibApi::class)
    companion object Key : AbstractCoroutineContextKey<ContinuationInterceptor, BaseDispatcher>(
        ContinuationInterceptor,
        { it as? BaseDispatcher }
    )
}
