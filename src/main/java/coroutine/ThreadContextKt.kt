/*
 * Applies a coroutine context's ThreadContextElement entries and later undoes them.
 * updateThreadContext returns a state that restoreThreadContext must receive with the same
 * context. That state is the NO_THREAD_ELEMENTS marker when there are no entries, the single
 * element's old value when there is one, or a ThreadState holding every element and its old value.
 */
package coroutine

import app.dispatch2.ThreadContextElement
import symbols.Symbol
import kotlin.coroutines.CoroutineContext

internal val NO_THREAD_ELEMENTS = Symbol("NO_THREAD_ELEMENTS", 2)

/**
 * Updates the context through its [ThreadContextElement] elements and returns the state
 * to pass to [restoreThreadContext].
 */
fun updateThreadContext(context: CoroutineContext, oldState: Any?): Any? {
    val oldState = oldState ?: context.fold(0, countElements)!!
    return when {
        oldState == 0 -> NO_THREAD_ELEMENTS
        oldState is Int -> {
            context.fold(ThreadState(context, oldState), updateState)
        }
        else -> {
            (oldState as ThreadContextElement<Any?>).updateThreadContext(context)
        }
    }
}

/**
 * The fold starts at 0. The first element replaces 0 with itself, the second turns that into 2,
 * and each later one adds 1. So three elements give 3, one gives the element itself and none
 * leaves 0.
 */
private val countElements = { count: Any?, element: CoroutineContext.Element ->
    when {
        element is ThreadContextElement<*> -> {
            val i = if (count is Int) count else 1
            if (i == 0) element else (i + 1)
        }
        else -> count
    }
}

private val findElement = { found: ThreadContextElement<*>?, element: CoroutineContext.Element ->
    found ?: (element as? ThreadContextElement<*>)
}

private val updateState =
    { state: ThreadState, element: CoroutineContext.Element ->
        when (element) {
            is ThreadContextElement<*> -> {
                val oldValue = (element as ThreadContextElement<Any?>).updateThreadContext(state.context)
                val index = state.index
                state.values[index] = oldValue
                state.index = index + 1
                state.elements[index] = element
            }
        }
        state 
    }

/**
 * Restores the context from the state returned by [updateThreadContext].
 */
fun restoreThreadContext(context: CoroutineContext, state: Any?) {
    if (state === NO_THREAD_ELEMENTS) return
    if (state is ThreadState) {
        // Restores from the last element back to the first, the reverse of the order in which
        // updateState applied them.
        var i = state.elements.size - 1
        if (i >= 0) {
            while (true) {
                val it = i - 1
                state.elements[i]!!.restoreThreadContext(context, state.values[i])
                if (it < 0) break
                i = it
            }
        }
    } else {
        @Suppress("UNCHECKED_CAST")
        val element = context.fold<ThreadContextElement<*>?>(null, findElement) as ThreadContextElement<Any?>
        element.restoreThreadContext(context, state)
    }
}
