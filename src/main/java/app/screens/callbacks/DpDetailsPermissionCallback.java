/*
 * Receives the result of a permission request made from DpDetailsScreen and runs the action that
 * was waiting for it. Before launching the request, the screen must set pendingAction and
 * selectedIndex. On a grant, 1 downloads and 2 shares the wallpaper at selectedIndex in the static
 * wallpapers list, and any other value does nothing. On a denial, a short toast is shown.
 */
package app.screens.callbacks;

import android.widget.Toast;

import androidx.activity.result.ActivityResultCallback;

import kotlin.jvm.internal.Intrinsics;

import cute.sweet.wallpapers.screens.DpDetailsScreen;

import java.util.ArrayList;

import model.DpItem;

public final class DpDetailsPermissionCallback implements ActivityResultCallback<Boolean> {
    public final DpDetailsScreen screen;

    public DpDetailsPermissionCallback(DpDetailsScreen screen) {
        this.screen = screen;
    }

    @Override
    public final void onActivityResult(Boolean result) {
        DpDetailsScreen screen = this.screen;
        Boolean granted = (Boolean) result;

        Intrinsics.checkNotNullParameter(screen, "this$0");
        Intrinsics.checkExpressionValueIsNotNull(granted, "it");

        if (granted) {
            int pendingAction = screen.pendingAction;
            // Any code other than 1 or 2 is ignored, so a grant while pendingAction is 0 simply
            // returns.
            if (pendingAction != 1) {
                if (pendingAction != 2) {
                    return;
                }
                ArrayList list = DpDetailsScreen.wallpapers;

                int index = screen.selectedIndex;
                // selectedIndex must lie within the static wallpapers list, or get throws
                // IndexOutOfBoundsException.
                Object item = list.get(index);
                Intrinsics.checkExpressionValueIsNotNull(item, "list[selIndex]");
                screen.shareDp((DpItem) item);
            } else {
                ArrayList list2 = DpDetailsScreen.wallpapers;
                int index2 = screen.selectedIndex;
                Object item2 = list2.get(index2);
                Intrinsics.checkExpressionValueIsNotNull(item2, "list[selIndex]");
                screen.downloadDp((DpItem) item2);
            }
        } else {
            Toast.makeText(screen, "Permission denied", Toast.LENGTH_SHORT).show();
        }
    }
}
