package app.dispatch2

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

/** A stateless [CoroutineContext.Element] identified by its [Key]. */
class ContextElement : AbstractCoroutineContextElement(Key) {
    /**
     * Key for [ContextElement] instance in the coroutine context.
     */
    companion object Key : CoroutineContext.Key<ContextElement>
}
