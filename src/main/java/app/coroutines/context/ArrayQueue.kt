package app.coroutines.context

// Ring buffer of EventLoop: its elements, the head and the tail index; the length stays a power of two.
class ArrayQueue<T> {
    /**
     * The length starts at 16, a power of two, so indices can wrap with a mask.
     */
    @JvmField var elements = arrayOfNulls<Any>(16)
    @JvmField var head = 0
    @JvmField var tail = 0
}
