package cute.sweet.wallpapers;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.function.BooleanSupplier;

import org.robolectric.shadows.ShadowDialog;

/** What the tests share: waiting on the app's threads and finding what the screen shows. */
public final class Screens {
    /** Runs the main looper while the network and image threads work, until done or 10 s pass. */
    public static void waitFor(BooleanSupplier done) throws InterruptedException {
        // 200 rounds with a 50 ms sleep cap the wait near 10 s. A check that never passes returns
        // quietly and leaves the caller's assertion to fail.
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            // Idling alone gives real background threads no time; the sleep does.
            Thread.sleep(50);
        }
        // A last idle runs whatever was posted after the check turned true.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The shown view whose text is text, or null. */
    public static TextView findText(View view, String text) {
        // A hidden view hides its whole subtree from the search.
        if (view.getVisibility() != View.VISIBLE) return null;
        // contentEquals compares as a CharSequence, so styled text matches too.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return (TextView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The dialog on screen, or null. */
    public static Dialog dialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() ? dialog : null;
    }

    /** Clicks the button showing text in the dialog on screen. */
    public static void clickInDialog(String text) {
        // Throws NullPointerException when no dialog is showing or no view shows the text.
        findText(dialog().getWindow().getDecorView(), text).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
