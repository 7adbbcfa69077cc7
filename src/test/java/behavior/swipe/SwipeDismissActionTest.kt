/*
 * Checks that SwipeDismissAction, given a SwipeDismissBehavior, either slides a 100-pixel-wide
 * view off by its width in the swipe direction and fades it out, or leaves the view in place when
 * the behavior refuses. Both tests build views through view(), which fixes the layout direction,
 * so left-to-right and right-to-left layouts can be compared.
 */
package behavior.swipe

import android.view.View
import com.google.android.material.behavior.SwipeDismissBehavior
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class SwipeDismissActionTest {
    /**
     * Overriding getLayoutDirection lets a test pick RTL without a configuration change. Laying
     * out at 0..100 gives the width of 100 that the expected offsets depend on.
     */
    private fun view(rtl: Boolean) = object : View(RuntimeEnvironment.getApplication()) {
        override fun getLayoutDirection() = if (rtl) LAYOUT_DIRECTION_RTL else LAYOUT_DIRECTION_LTR
    }.apply { layout(0, 0, 100, 10) }

    /**
     * Asserts that the dismissal was accepted and the view made fully transparent, then returns
     * the view's new left edge.
     */
    private fun leftAfter(direction: Int, rtl: Boolean) = view(rtl).also {
        assertTrue(SwipeDismissAction(SwipeDismissBehavior().apply { swipeDirection = direction }).onDismissRequested(it))
        assertEquals(0f, it.alpha)
    }.left

    @Test
    fun movesOffByWidthInSwipeDirection() {
        // Direction 0 moves the left edge to +100 in LTR and to -100 in RTL. Direction 1 gives the
        // opposite sign in each layout.
        assertEquals(100, leftAfter(0, false))
        assertEquals(-100, leftAfter(1, false))
        assertEquals(-100, leftAfter(0, true))
        assertEquals(100, leftAfter(1, true))
    }

    @Test
    fun staysWhenBehaviorRefuses() {
        val v = view(false)
        // Because canSwipeDismissView returns false, the action must report false and leave both
        // position and alpha untouched.
        val refusing = object : SwipeDismissBehavior() { override fun canSwipeDismissView(view: View) = false }
        assertFalse(SwipeDismissAction(refusing).onDismissRequested(v))
        assertEquals(0, v.left)
        assertEquals(1f, v.alpha)
    }
}
