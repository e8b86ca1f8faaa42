package coroutine

/**
 * Stands in for kotlinx.coroutines.internal.ArrayQueue, which the library keeps internal: a
 * circular array of size a power of two, filled at tail and emptied at head by its callers.
 */
internal class ArrayQueue<T : Any> {
    @JvmField var elements = arrayOfNulls<Any>(16)
    @JvmField var head = 0
    @JvmField var tail = 0
}
