package app.coroutines.context

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.ThreadContextElement

// Old values and their elements, slot by slot in update order, for restoreThreadContext.
class ThreadState(@JvmField val context: CoroutineContext, n: Int) {
    /**
     * Slot i holds the old state returned by the element in slot i of elements.
     */
    @JvmField val values = arrayOfNulls<Any?>(n)
    @JvmField val elements = arrayOfNulls<ThreadContextElement<Any?>>(n)
    @JvmField var index = 0
}
