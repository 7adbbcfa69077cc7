package viewutil;

import android.view.View;

import androidx.core.view.ViewCompat;

public final class ViewHelper {
    public static void offsetLeftAndRight(View view, int offset) {
        ViewCompat.offsetLeftAndRight(view, offset);
    }

    public static final class Layout {
        public static int getLayoutDirection(View view) {
            return ViewCompat.getLayoutDirection(view);
        }
    }
}
