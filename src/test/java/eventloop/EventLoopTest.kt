/*
 * Drives an EventLoop whose dispatch does nothing, checking that tasks run first in, first out
 * through a queue that wraps and grows, and that only releasing the last plain use shuts it down.
 */
package eventloop

import kotlin.coroutines.CoroutineContext
import org.junit.Assert.*
import org.junit.Test

class EventLoopTest {
    private var down = false
    private val loop = object : EventLoop() {
        override fun dispatch(context: CoroutineContext, block: Runnable) {}
        override fun shutdown() { down = true }
    }
    private val ran = mutableListOf<Int>()
    private fun add(range: IntRange) = range.forEach { i -> loop.enqueue(object : DispatchedTask<Unit>() { override fun run() { ran += i } }) }

    @Test
    fun runsInOrderAndGrows() {
        assertFalse(loop.processNextTask())
        add(0..9)
        repeat(5) { assertTrue(loop.processNextTask()) }
        add(10..20) // wraps past the end, then fills up and grows
        // Sixteen tasks are pending, 21 queued less 5 run, and the array must have grown to 32.
        assertEquals(32, loop.queue!!.elements.size)
        while (loop.processNextTask()) {}
        assertEquals((0..20).toList(), ran)
    }

    @Test
    fun shutsDownAfterLastPlainUse() {
        loop.incrementUseCount(true)
        // A use counted with true adds 1 shl 32 and a plain one adds 1; releasing only the true
        // use leaves down false.
        assertEquals(1L shl 32, loop.referenceCount)
        loop.decrementUseCount(true)
        assertFalse(down)
        loop.incrementUseCount(false)
        loop.incrementUseCount(false)
        loop.decrementUseCount()
        assertEquals(1L, loop.referenceCount)
        assertFalse(down)
        loop.decrementUseCount()
        assertTrue(down)
    }
}
