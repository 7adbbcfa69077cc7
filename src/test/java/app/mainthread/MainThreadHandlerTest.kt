/*
 * Checks that a coroutine launched on mainDispatcher waits in the main looper's queue.
 */
package app.mainthread

import android.os.Looper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MainThreadHandlerTest {
    @Test
    fun mainDispatcherRunsBlocksOnMainLooper() {
        var looper: Looper? = null
        CoroutineScope(MainThreadHandler.mainDispatcher!!).launch { looper = Looper.myLooper() }
        // Launching only posts the block; it runs once the paused Robolectric looper is idled, and
        // then runs on the main looper.
        assertNull(looper)
        shadowOf(Looper.getMainLooper()).idle()
        assertSame(Looper.getMainLooper(), looper)
    }
}
