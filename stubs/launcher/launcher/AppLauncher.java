// Stands in for the Android system's part of running the app: the launcher, the activity manager
// (start, pause, stop, back), the permission prompt, touch input and the screen. Runs the app in
// Robolectric through stubs/start.sh; it is not a test. Steps come from -Dsteps (see README).
package launcher;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cute.sweet.wallpapers.screens.SplashScreen;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Deque;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp")
public final class AppLauncher {
    private final Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();
    private final File screens = new File("target/screens");
    private int shot;
    private android.widget.Toast lastToast;

    @Test
    public void start() throws Exception {
        screens.mkdirs();
        for (File old : screens.listFiles()) old.delete();
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName(RuntimeEnvironment.getApplication(), SplashScreen.class.getName());
        open(launch);
        show("launch");
        settle(3500, 3500);
        settle(3000, 500);
        show("after-splash");
        for (String step : System.getProperty("steps", "").trim().split("\\s+")) {
            if (step.isEmpty() || stack.isEmpty()) continue;
            act(step);
            settle(2000, 1200);
            show(step.replaceAll("[^A-Za-z0-9]", "_"));
        }
    }

    private Activity top() {
        return stack.peek().get();
    }

    /**
     * Each start pushes a new instance of the named class; launch flags and modes such as
     * FLAG_ACTIVITY_CLEAR_TOP or singleTop, which Android's activity manager honors, are ignored.
     */
    private void open(Intent intent) throws Exception {
        @SuppressWarnings("unchecked")
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        ActivityController<? extends Activity> previous = stack.peek();
        if (previous != null) previous.pause();
        stack.push(Robolectric.buildActivity(type, intent).setup());
        if (previous != null) previous.stop();
        System.out.println("host: started " + type.getSimpleName());
    }

    /** Runs the main looper for virtualMs of app time while realMs pass for the network and image threads. */
    private void settle(long realMs, long virtualMs) throws Exception {
        // Unlike on a device, app time lags real time: each 100 ms sleep advances the looper by
        // virtualMs/steps rounded down, so settle(3000, 500) gives 30 slices of 16 ms, 480 ms of
        // app time.
        long steps = Math.max(1, realMs / 100);
        for (long i = 0; i < steps && !stack.isEmpty(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(virtualMs / steps));
            Thread.sleep(100);
            follow();
        }
    }

    /** Starts what the top activity asked for and drops finished activities, as the activity manager does. */
    private void follow() throws Exception {
        Intent next = shadowOf(top()).getNextStartedActivity();
        while (next != null) {
            if (next.getComponent() != null) {
                open(next);
            } else {
                // An intent without a component is only printed, where Android would resolve it to
                // a matching activity or a chooser.
                Intent inner = next.getParcelableExtra(Intent.EXTRA_INTENT);
                System.out.println("host: asked to open " + next + (inner != null ? " with " + inner + " " + inner.getExtras() : ""));
            }
            next = shadowOf(top()).getNextStartedActivity();
        }
        for (ActivityController<? extends Activity> done : stack.toArray(new ActivityController<?>[0])) {
            if (!done.get().isFinishing()) continue;
            boolean wasTop = done == stack.peek();
            stack.remove(done);
            // The finished top is stopped and destroyed before the one beneath is restarted and
            // resumed; Android resumes the one beneath first.
            if (wasTop) done.pause();
            done.stop().destroy();
            System.out.println("host: finished " + done.get().getClass().getSimpleName());
            if (stack.isEmpty()) {
                System.out.println("host: the app has left the screen");
                return;
            }
            if (wasTop) stack.peek().restart().resume();
        }
    }

    private void act(String step) throws Exception {
        System.out.println("\n>> " + step);
        String[] parts = step.split(":", 2);
        Activity activity = top();
        switch (parts[0]) {
            case "tap":
                View view = find(parts[1].replace('_', ' '));
                // Unlike a real touch, performClick on the nearest clickable ancestor dispatches
                // no touch events, so touch listeners never run.
                while (view != null && !view.hasOnClickListeners()) {
                    view = view.getParent() instanceof View ? (View) view.getParent() : null;
                }
                if (view == null) throw new IllegalStateException("nothing on screen shows " + parts[1]);
                view.performClick();
                break;
            case "menu":
                int id = parts[1].equals("home") ? android.R.id.home
                        : activity.getResources().getIdentifier(parts[1], "id", activity.getPackageName());
                shadowOf(activity).clickMenuItem(id);
                break;
            case "allow":
            case "deny":
                // Unlike Android's prompt, this pauses nothing: the result goes straight to the
                // activity, and allow grants every requested permission.
                ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
                int[] results = new int[request.requestedPermissions.length];
                Arrays.fill(results, parts[0].equals("allow") ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED);
                if (parts[0].equals("allow")) shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(request.requestedPermissions);
                activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
                break;
            case "back":
                if (dialog() != null) dialog().onBackPressed();
                else activity.onBackPressed();
                break;
            case "wait":
                settle(Long.parseLong(parts[1]) * 1000, Long.parseLong(parts[1]) * 1000);
                break;
            default:
                throw new IllegalArgumentException("unknown step " + step);
        }
    }

    private Dialog dialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog == null || !dialog.isShowing()) return null;
        android.content.Context owner = dialog.getContext();
        while (owner instanceof android.content.ContextWrapper && !(owner instanceof Activity)) {
            owner = ((android.content.ContextWrapper) owner).getBaseContext();
        }
        return owner == top() ? dialog : null;
    }

    /** The view showing text, in the dialog on top if any, scrolling lists to it as a finger would. */
    private View find(String text) throws Exception {
        View root = dialog() != null ? dialog().getWindow().getDecorView() : top().getWindow().getDecorView();
        View found = find(root, text);
        if (found != null || dialog() != null) return found;
        for (View view : shown(root, new ArrayList<>())) {
            RecyclerView list = view instanceof RecyclerView ? (RecyclerView) view : null;
            for (int i = 0; found == null && list != null && list.getAdapter() != null && i < list.getAdapter().getItemCount(); i++) {
                list.scrollToPosition(i);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
                found = find(root, text);
            }
        }
        return found;
    }

    private static View find(View root, String text) {
        for (View view : shown(root, new ArrayList<>())) {
            if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        }
        return null;
    }

    /** The views under view that are shown, in drawing order. */
    private static List<View> shown(View view, List<View> out) {
        if (view.getVisibility() != View.VISIBLE) return out;
        out.add(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) shown(((ViewGroup) view).getChildAt(i), out);
        }
        return out;
    }

    private static void texts(View root, StringBuilder out) {
        for (View view : shown(root, new ArrayList<>())) {
            if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
                out.append("  | ").append(((TextView) view).getText()).append('\n');
            }
            if (view instanceof android.webkit.WebView) {
                out.append("  | [web page ").append(((android.webkit.WebView) view).getUrl()).append("]\n");
            }
        }
    }

    /** Prints what the screen shows and writes it to target/screens as a PNG. */
    private void show(String label) throws Exception {
        if (stack.isEmpty()) return;
        Activity activity = top();
        StringBuilder out = new StringBuilder("== " + activity.getClass().getSimpleName() + " (" + label + ")\n");
        View root = activity.getWindow().getDecorView();
        texts(root, out);
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        root.draw(canvas);
        Dialog dialog = dialog();
        if (dialog != null) {
            View window = dialog.getWindow().getDecorView();
            if (window.getWidth() == 0) {
                window.measure(View.MeasureSpec.makeMeasureSpec(bitmap.getWidth(), View.MeasureSpec.AT_MOST),
                        View.MeasureSpec.makeMeasureSpec(bitmap.getHeight(), View.MeasureSpec.AT_MOST));
                window.layout(0, 0, window.getMeasuredWidth(), window.getMeasuredHeight());
            }
            out.append("  dialog:\n");
            texts(window, out);
            // The dialog is always centered over a dim of alpha 120, whatever gravity or dim
            // amount its window sets.
            canvas.drawColor(Color.argb(120, 0, 0, 0));
            canvas.save();
            canvas.translate((bitmap.getWidth() - window.getWidth()) / 2f, (bitmap.getHeight() - window.getHeight()) / 2f);
            window.draw(canvas);
            canvas.restore();
        }
        android.widget.Toast toast = ShadowToast.getLatestToast();
        if (toast != null && toast != lastToast) {
            out.append("  toast: ").append(ShadowToast.getTextOfLatestToast()).append('\n');
            lastToast = toast;
        }
        File file = new File(screens, String.format("%02d-%s.png", ++shot, label));
        try (FileOutputStream stream = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        System.out.print(out);
        System.out.println("  screenshot: " + file);
    }
}
