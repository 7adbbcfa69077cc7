package app.coroutines.context

// Ring buffer of EventLoop: elements a, head b, tail c; the length stays a power of two.
class a_2<T> {
    @JvmField var a = arrayOfNulls<Any>(16)
    @JvmField var b = 0
    @JvmField var c = 0
}
