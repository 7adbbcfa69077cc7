/*
 * Dismisses a swipeable view at once when asked. If the behavior allows swiping it, the view is
 * shifted one full width off screen, made fully transparent and true is returned; otherwise
 * nothing changes and false is returned.
 */
package behavior.swipe;

import android.view.View;

import androidx.core.view.ViewCompat;

import com.google.android.material.behavior.SwipeDismissBehavior;

import viewaction.ViewAction;

/**
 * <p> 将可滑动消失的视图移出屏幕 </p>
 */
public final class SwipeDismissAction implements ViewAction {

    public final SwipeDismissBehavior behavior;

    @Override
    public final boolean onDismissRequested(View view) {
        // 判断是否可以滑动消失
        boolean canSwipe = behavior.canSwipeDismissView(view);
        if (canSwipe) {
            int start = 0;
            // 是否为RTL
            boolean isRtl = ViewCompat.getLayoutDirection(view) == View.LAYOUT_DIRECTION_RTL;
            // Direction 0 in RTL and direction 1 in LTR move the view toward the left
            if ((behavior.swipeDirection == 0 && isRtl) ||
                    (behavior.swipeDirection == 1 && !isRtl)) {
                start = 1;
            }
            // For a view 300 px wide, a leftward dismissal offsets it by -300 and any other case
            // by +300, so the view ends exactly one width beyond where it was.
            int outOfScreen = start != 0 ? -view.getWidth() : view.getWidth();
            ViewCompat.offsetLeftAndRight(view, outOfScreen);
            view.setAlpha(0f);
            return true;
        }
        return false;
    }

    public SwipeDismissAction(SwipeDismissBehavior behavior) {
        this.behavior = behavior;
    }
}
