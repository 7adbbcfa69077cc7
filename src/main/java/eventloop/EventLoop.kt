package eventloop

import eventloop.h0_2
import eventloop.u_2
import app.coroutines.context.a_2

abstract class EventLoop : u_2() {

    /**
     * Plain uses add 1 and unconfined uses add 4294967296 (2^32). Both counts share this one Long.
     */
    var referenceCount: Long = 0
    var shutdownRequested = false
    var queue: a_2<h0_2<*>>? = null


    open fun shutdown() {
    }

    final fun enqueue(task: h0_2<*>) {
        var arrayQueue = this.queue
        arrayQueue = arrayQueue ?: a_2<h0_2<*>>().also { this.queue = it }
        // append at the tail of the ring buffer; double it once the tail reaches the head
        val elements = arrayQueue.a
        val tail = arrayQueue.c
        elements[tail] = task
        // The mask wraps the index only when the array length is a power of two. For example, with
        // length 16, tail 15 wraps to 0.
        arrayQueue.c = (elements.size - 1) and (tail + 1)
        val head = arrayQueue.b
        // A tail that meets the head means the buffer is full. The copy moves head..end to the
        // front and 0..head after it, so the old order is kept from index 0.
        if (arrayQueue.c == head) {
            val size = elements.size
            val grown = arrayOfNulls<Any>(size shl 1)
            elements.copyInto(grown, startIndex = head)
            val current = arrayQueue.a
            val currentHead = arrayQueue.b
            current.copyInto(grown, destinationOffset = current.size - currentHead, endIndex = currentHead)
            arrayQueue.a = grown
            arrayQueue.b = 0
            arrayQueue.c = size
        }
    }

    fun processNextTask(): Boolean {
        val arrayQueue = this.queue ?: return false
        val head = arrayQueue.b
        var task: h0_2<*>? = null
        if (head != arrayQueue.c) {
            val elements = arrayQueue.a
            val element = elements[head]
            // The slot is cleared so the queue does not keep a reference to a task that has
            // already run.
            elements[head] = null
            arrayQueue.b = (head + 1) and (elements.size - 1)
            task = element as h0_2<*>
        }
        val t: h0_2<*> = task ?: return false
        t.run()
        return true
    }

    fun decrementUseCount(unconfined: Boolean = false) {
        this.referenceCount -= if (unconfined) 4294967296L else 1
        if (this.referenceCount > 0) {
            return
        }
        // shutdown runs only after the count drops to 0 or below and a non-unconfined increment
        // has set shutdownRequested.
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
