/*
 * Runs queued tasks on an event loop and counts its users. incrementUseCount and decrementUseCount
 * bracket each use. One Long packs both tallies: ordinary uses take the low bits and unconfined
 * uses count from bit 32 up. enqueueTask fills a lazily created ring buffer that grows when full,
 * and processNextTask runs one task from its head per call.
 */
package app.dispatch2

import coroutine.ArrayQueue

internal abstract class EventLoop : BaseDispatcher() {
    fun decrementUseCount(unconfined: Boolean) {
        useCount -= useCountDelta(unconfined)
        // The loop shuts down only when the packed count drops to zero or below and a
        // non-unconfined use was recorded earlier.
        if (useCount > 0) return
        if (shutdownRequested) shutdown()
    }

    fun enqueueTask(task: Task<*>) {
        val queue = taskQueue ?: ArrayQueue<Task<*>>().also { taskQueue = it }
        val elements = queue.elements
        val tail = queue.tail
        elements[tail] = task
        // Wrapping with a bit mask needs elements.size to be a power of two, and doubling keeps
        // that true.
        queue.tail = (tail + 1) and (elements.size - 1)
        val head = queue.head
        if (queue.tail == head) {
            // Queue is full: double the array and move the elements to its start
            val size = elements.size
            val newElements = arrayOfNulls<Any>(size shl 1)
            // Example: size 8 with head 3 copies old slots 3..7 to new 0..4 and old slots 0..2 to
            // new 5..7, so head becomes 0 and tail becomes 8.
            elements.copyInto(newElements, startIndex = head)
            elements.copyInto(newElements, destinationOffset = size - head, endIndex = head)
            queue.elements = newElements
            queue.head = 0
            queue.tail = size
        }
    }

    fun incrementUseCount(unconfined: Boolean) {
        useCount += useCountDelta(unconfined)
        if (!unconfined) shutdownRequested = true
    }

    fun isUnconfinedLoopIdle(): Boolean {
        // This is true once at least one unconfined use is counted, because each unconfined use
        // adds 2^32.
        return useCount >= useCountDelta(true)
    }

    fun processNextTask(): Boolean {
        val queue = taskQueue ?: return false
        val head = queue.head
        var element: Any? = null
        if (head != queue.tail) {
            val elements = queue.elements
            element = elements[head]
            // Clearing the slot releases the queue's reference to the task before it runs.
            elements[head] = null
            queue.head = (head + 1) and (elements.size - 1)
        }
        val task = element as Task<*>? ?: return false
        task.run()
        return true
    }

    private var useCount: Long = 0L
    private var shutdownRequested = false
    private var taskQueue: ArrayQueue<Task<*>>? = null

    open fun shutdown() {}

    fun useCountDelta(unconfined:Boolean): Long
      = if (unconfined) 1L shl 32 else 1L
}
