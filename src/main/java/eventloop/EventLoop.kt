/*
 * Forms a base coroutine dispatcher with a lazily created ring-buffer queue of tasks and a use
 * count. enqueue appends at the tail, and processNextTask takes one task from the head and runs
 * it. The use-count methods weight unconfined uses by 2^32, so both kinds share one Long. When the
 * count falls to zero or below after a shutdown request, shutdown runs.
 */
package eventloop

import app.coroutines.context.ArrayQueue
import kotlinx.coroutines.CoroutineDispatcher

abstract class EventLoop : CoroutineDispatcher() {

    /**
     * Regular uses count in the low 32 bits and unconfined uses count above them; one unconfined
     * plus two regular gives 4294967298.
     */
    var referenceCount: Long = 0
    var shutdownRequested = false
    var queue: ArrayQueue<DispatchedTask<*>>? = null


    open fun shutdown() {
    }

    final fun enqueue(task: DispatchedTask<*>) {
        var arrayQueue = this.queue
        arrayQueue = arrayQueue ?: ArrayQueue<DispatchedTask<*>>().also { this.queue = it }
        // append at the tail of the ring buffer; double it once the tail reaches the head
        val elements = arrayQueue.elements
        val tail = arrayQueue.tail
        elements[tail] = task
        // The mask wraps only if the array length is a power of two; with length 16, tail 15
        // becomes 0.
        arrayQueue.tail = (elements.size - 1) and (tail + 1)
        val head = arrayQueue.head
        if (arrayQueue.tail == head) {
            val size = elements.size
            val grown = arrayOfNulls<Any>(size shl 1)
            elements.copyInto(grown, startIndex = head)
            val current = arrayQueue.elements
            val currentHead = arrayQueue.head
            // Unrolls the ring. With length 8 and head 3, slots 3..7 move to 0..4 and slots 0..2
            // move to 5..7, then the tail becomes 8.
            current.copyInto(grown, destinationOffset = current.size - currentHead, endIndex = currentHead)
            arrayQueue.elements = grown
            arrayQueue.head = 0
            arrayQueue.tail = size
        }
    }

    fun processNextTask(): Boolean {
        val arrayQueue = this.queue ?: return false
        val head = arrayQueue.head
        var task: DispatchedTask<*>? = null
        if (head != arrayQueue.tail) {
            val elements = arrayQueue.elements
            val element = elements[head]
            // Clears the slot so a finished task is not kept alive by the queue.
            elements[head] = null
            arrayQueue.head = (head + 1) and (elements.size - 1)
            task = element as DispatchedTask<*>
        }
        // Returns false for a missing or empty queue, so callers can loop until false.
        val t: DispatchedTask<*> = task ?: return false
        t.run()
        return true
    }

    fun decrementUseCount(unconfined: Boolean = false) {
        this.referenceCount -= if (unconfined) 4294967296L else 1
        if (this.referenceCount > 0) {
            return
        }
        if (this.shutdownRequested) {
            shutdown()
        }
    }

    fun incrementUseCount(unconfined: Boolean) {
        this.referenceCount += if (unconfined) 4294967296L else 1
        if (unconfined) {
            return
        }
        this.shutdownRequested = true
    }
}
