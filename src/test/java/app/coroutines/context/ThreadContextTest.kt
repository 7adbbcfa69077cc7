/*
 * Tests updateThreadContext and restoreThreadContext with an element that logs each call and
 * returns "old" plus its name as the old state.
 */
package app.coroutines.context

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.ThreadContextElement
import org.junit.Assert.*
import org.junit.Test

class ThreadContextTest {
    private val log = mutableListOf<String>()

    private inner class El(val n: String) : ThreadContextElement<String>, CoroutineContext.Key<El> {
        override val key get() = this
        override fun updateThreadContext(context: CoroutineContext) = "old$n".also { log += "u$n" }
        override fun restoreThreadContext(context: CoroutineContext, oldState: String) { log += "r$n:$oldState" }
    }

    private fun run(context: CoroutineContext): Any? =
        updateThreadContext(context, null).also { restoreThreadContext(context, it) }

    @Test
    fun updatesAndRestores() {
        // An empty context calls nothing and returns the marker.
        assertSame(NO_THREAD_ELEMENTS_MARKER, run(EmptyCoroutineContext))
        assertTrue(log.isEmpty())
        assertEquals("oldA", run(El("A")))
        assertEquals(listOf("uA", "rA:oldA"), log)
        log.clear()
        // With three elements the state is a ThreadState. Restoring runs in reverse order, each
        // element getting its own old value back.
        assertTrue(run(El("A") + El("B") + El("C")) is ThreadState)
        assertEquals(listOf("uA", "uB", "uC", "rC:oldC", "rB:oldB", "rA:oldA"), log)
    }
}
