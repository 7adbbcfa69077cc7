// Stand-in for Material's SwipeDismissBehavior (not a dependency here): only what SwipeDismissAction calls.
package com.google.android.material.behavior;

import android.view.View;

public class SwipeDismissBehavior {
    // swipe direction: 0 start to end, 1 end to start, 2 any
    public int swipeDirection;

    // whether this view may be swipe-dismissed
    public boolean canSwipeDismissView(View view) {
        return true;
    }
}
