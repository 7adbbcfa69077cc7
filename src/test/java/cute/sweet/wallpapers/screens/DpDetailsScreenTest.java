/*
 * Exercises DpDetailsScreen, which shows one wallpaper per pager page, against images served by
 * the stub server. setUp fills the static wallpapers list with five items: Rose, Lavender, Cocoa
 * with an empty url, Forest with id 10, which starts locked, and Gone, whose url names a missing
 * file. setUp also clears the unlock list and sets the ad counter to -1. Each test opens the
 * screen at an index through the Sel Index extra and then drives the toolbar's download, share and
 * set-wallpaper actions. It checks the resulting dialogs, toasts, MediaStore rows, shared file and
 * home-screen bitmap.
 */
package cute.sweet.wallpapers.screens;

import static cute.sweet.wallpapers.Screens.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.WallpaperManager;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import java.io.File;
import java.util.Arrays;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import app.ads.AdManager;
import app.binding.ThemeItemBindingImpl;
import app.binding.ViewPagerBindingImpl;
import app.screens.callbacks.DpDetailsPermissionCallback;
import app.screens.callbacks.SetWallCoroutine;
import cute.sweet.wallpapers.CuteWallpapersHD;
import cute.sweet.wallpapers.StubServer;
import dialogs.DialogHelper;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;
import model.DpItem;
import whatsapp.web.wallpaper.theme.R;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DpDetailsScreenTest {
    /**
     * BAD names a file the stub server doesn't have, so requests for it get a 404.
     */
    static final String IMG = "http://127.0.0.1:8000/images/", BAD = IMG + "none.png";
    final Application app = RuntimeEnvironment.getApplication();
    DpDetailsScreen screen;

    @Before
    public void setUp() throws Exception {
        StubServer.start();
        CuteWallpapersHD.unlockedItems.clear();
        // The counter starts at -1, and tests that complete an action assert 0, which shows the
        // counter moved up by one.
        AdManager.INSTANCE.setAdCounter(-1);
        DpDetailsScreen.wallpapers.clear();
        DpDetailsScreen.wallpapers.addAll(Arrays.asList(item("1", "Rose", "rose.png"),
                item("2", "Lavender", "lavender.png"), item("7", "Cocoa", ""),
                item("10", "Forest", "forest.png"), item("3", "Gone", null)));
    }

    static DpItem item(String id, String name, String file) {
        // A null file maps to the missing image, an empty name to an empty url, and any other name
        // to a file in the image folder. Every item shares the same second image and status 1.
        return new DpItem(id, name, file == null ? BAD : file.isEmpty() ? "" : IMG + file, IMG + "sky.png", 1);
    }

    void open(int index) throws Exception {
        screen = Robolectric.buildActivity(DpDetailsScreen.class, new Intent(app, DpDetailsScreen.class)
                .putExtra("Sel Index", index)).setup().get();
        // The pager creates its pages asynchronously, so open waits until the card at the index
        // has a view holder.
        waitFor(() -> card(index) != null);
    }

    ViewPagerBindingImpl binding() {
        // The screen's data binding is stored as a tag on the pager's parent view.
        return (ViewPagerBindingImpl) ((View) pager().getParent()).getTag(R.id.dataBinding);
    }

    ViewPager2 pager() {
        return screen.findViewById(R.id.view_pager);
    }

    ThemeItemBindingImpl card(int position) {
        // ViewPager2 keeps its pages in a RecyclerView, its first child. A position without a view
        // holder yet gives null.
        RecyclerView.ViewHolder h = ((RecyclerView) pager().getChildAt(0)).findViewHolderForAdapterPosition(position);
        return h == null ? null : (ThemeItemBindingImpl) h.itemView.getTag(R.id.dataBinding);
    }

    void menu(int id) {
        shadowOf(screen).clickMenuItem(id);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Sleeping lets background work finish, then idling delivers on the main thread whatever that
     * work posted.
     */
    static void settle() throws InterruptedException {
        Thread.sleep(1000);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Opens the first page, asks to download and answers the permission request it sends. */
    ShadowActivity.PermissionsRequest downloadAnswered(int result) throws Exception {
        open(0);
        menu(R.id.vtm_download);
        ShadowActivity.PermissionsRequest req = shadowOf(screen).getLastRequestedPermission();
        // The grant is recorded on the shadow application before the callback, so the screen's own
        // permission check agrees with the result passed in.
        if (result == PackageManager.PERMISSION_GRANTED) shadowOf(app).grantPermissions(req.requestedPermissions);
        // The result is delivered by hand because Robolectric shows no permission prompt that
        // could answer it.
        screen.onRequestPermissionsResult(req.requestCode, req.requestedPermissions, new int[] {result});
        return req;
    }

    boolean dialogTitled(String title) {
        return dialog() != null && findText(dialog().getWindow().getDecorView(), title) != null;
    }

    @Test
    public void opensAtIndexAndPageSelectionSetsHeader() throws Exception {
        open(1);
        assertEquals(1, pager().getCurrentItem());
        // selectedIndex starts at the opening index before any page change.
        assertEquals(1, screen.selectedIndex);
        assertEquals("Lavender", card(1).label.getText().toString());
        assertEquals("Lavender", binding().item.getName());
        // The shared banner view ends up inside this screen's container.
        assertSame(binding().container, AdManager.bannerView.getParent());
        waitFor(() -> binding().image.getDrawable() != null);
        // The header image is the decoded stub image for the page, which its width confirms.
        assertEquals(18, ((BitmapDrawable) binding().image.getDrawable()).getBitmap().getWidth());
        pager().setCurrentItem(0, false);
        waitFor(() -> screen.selectedIndex == 0);
        assertEquals("Rose", binding().item.getName());
        pager().setCurrentItem(2, false);
        waitFor(() -> screen.selectedIndex == 2);
        // Page 2 has an empty url, and the header keeps Rose instead of switching to it.
        assertEquals("Rose", binding().item.getName());
    }

    @Test
    public void downloadGrantedSavesThroughMediaStore() throws Exception {
        ShadowActivity.PermissionsRequest req = downloadAnswered(PackageManager.PERMISSION_GRANTED);
        // The download requests ACCESS_MEDIA_LOCATION as its first permission.
        assertEquals(Manifest.permission.ACCESS_MEDIA_LOCATION, req.requestedPermissions[0]);
        waitFor(() -> dialogTitled("Download Success"));
        // The saved image is the last MediaStore row; its name prefix, its folder and whether its
        // content decodes are checked.
        try (Cursor c = app.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[] {MediaStore.MediaColumns._ID, MediaStore.MediaColumns.DISPLAY_NAME, MediaStore.MediaColumns.RELATIVE_PATH}, null, null, null)) {
            assertTrue(c.moveToLast());
            assertTrue(c.getString(1).startsWith("CuteWallpapers_"));
            assertTrue(c.getString(2).startsWith("DCIM/CuteWallpapers"));
            Uri uri = Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, c.getString(0));
            assertNotNull(BitmapFactory.decodeStream(app.getContentResolver().openInputStream(uri)));
        }
        clickInDialog("OK");
        // Confirming the success dialog moves the ad counter from -1 to 0.
        assertEquals(0, AdManager.INSTANCE.getAdCounter());
    }

    @Test
    public void downloadDeniedShowsToast() throws Exception {
        downloadAnswered(PackageManager.PERMISSION_DENIED);
        // Idling delivers the toast posted while handling the denial.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Permission denied", ShadowToast.getTextOfLatestToast());
        assertNull(dialog());
    }

    @Test
    public void shareWritesTempFileAndOpensChooser() throws Exception {
        // Write access is granted beforehand, so share requests no permission, as checked below.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        open(0);
        menu(R.id.vtm_share);
        assertNull(shadowOf(screen).getLastRequestedPermission());
        Intent[] started = new Intent[1];
        // The one-element array lets the lambda keep the intent it polled for.
        waitFor(() -> (started[0] = shadowOf(screen).getNextStartedActivity()) != null);
        assertEquals(Intent.ACTION_CHOOSER, started[0].getAction());
        Intent share = started[0].getParcelableExtra(Intent.EXTRA_INTENT);
        // The image is shared through the app's FileProvider from a temp file in the cache folder,
        // which is checked to be non-empty below.
        assertEquals("content://whatsapp.web.wallpaper.theme.fileProvider/temp/temp_img.jpg",
                share.getParcelableExtra(Intent.EXTRA_STREAM).toString());
        // The share text ends with the store link for the app's own package.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("details?id=whatsapp.web.wallpaper.theme"));
        assertTrue(new File(app.getCacheDir(), "Temp/temp_img.jpg").length() > 0);
    }

    @Test
    public void setWallpaperGivesBitmapToHomeScreen() throws Exception {
        open(0);
        menu(R.id.vtm_wallpaper);
        clickInDialog("Yes");
        waitFor(() -> dialogTitled("Wallpaper Set"));
        // The bitmap set for the home screen is identified by its width.
        assertEquals(90, shadowOf(WallpaperManager.getInstance(app)).getBitmap(WallpaperManager.FLAG_SYSTEM).getWidth());
        // Info dismisses the success dialog, and the ad counter moves from -1 to 0.
        clickInDialog("Info");
        assertEquals(0, AdManager.INSTANCE.getAdCounter());
    }

    /** Download, share and set wallpaper of an image that can't be fetched: a toast, and no success shown. */
    @Test
    public void failingActionsShowToast() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_MEDIA_LOCATION);
        // Index 4 points at the missing file, so every action fails.
        open(4);
        for (int id : new int[] {R.id.vtm_download, R.id.vtm_share, R.id.vtm_wallpaper}) {
            // The toast record is reset so that each action's toast is counted on its own.
            ShadowToast.reset();
            menu(id);
            // Set wallpaper asks for confirmation before it fetches anything.
            if (id == R.id.vtm_wallpaper) clickInDialog("Yes");
            waitFor(() -> ShadowToast.shownToastCount() > 0);
            assertEquals("Cannot complete your request!", ShadowToast.getTextOfLatestToast());
            assertNull(dialog());
        }
        assertNull(shadowOf(screen).getNextStartedActivity());
        // None of the failed actions reaches the wallpaper manager.
        assertNull(shadowOf(WallpaperManager.getInstance(app)).getBitmap(WallpaperManager.FLAG_SYSTEM));
    }

    @Test
    public void setWallCoroutineStreamsOrDismissesProgress() throws Exception {
        open(0);
        // BAD comes first: its coroutine fails and must still dismiss the progress dialog. The
        // real image then must dismiss it too and show Success.
        for (String url : new String[] {BAD, IMG + "rose.png"}) {
            DialogHelper.showProgressDialog(screen);
            // From Java, the coroutine is started through the builder directly: GlobalScope, the
            // IO dispatcher, and a lambda that passes its continuation to setWall.
            BuildersKt.launch(GlobalScope.INSTANCE, Dispatchers.getIO(), CoroutineStart.DEFAULT,
                    (scope, cont) -> new SetWallCoroutine(url, screen).setWall(cont));
            waitFor(() -> !DialogHelper.progressDialog.isShowing());
            assertFalse(DialogHelper.progressDialog.isShowing());
        }
        waitFor(() -> dialogTitled("Success"));
        assertTrue(dialogTitled("Success"));
        assertNotNull(shadowOf(WallpaperManager.getInstance(app)).getBitmap(WallpaperManager.FLAG_SYSTEM));
    }

    @Test
    public void lockedItemDoesNothingUntilUnlocked() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        open(3);
        // Index 3 holds id 10, which starts locked, so its frame overlay is visible.
        assertEquals(View.VISIBLE, card(3).frame.getVisibility());
        for (int id : new int[] {R.id.vtm_download, R.id.vtm_share, R.id.vtm_wallpaper}) menu(id);
        // settle gives any background work a second to finish, so the checks below don't pass
        // merely by racing it.
        settle();
        assertNull(dialog());
        assertNull(shadowOf(screen).getNextStartedActivity());
        // Tapping the locked card asks to unlock it, and Unlock then records id 10.
        card(3).card.performClick();
        waitFor(() -> dialogTitled("Unlock?"));
        clickInDialog("Unlock");
        assertTrue(CuteWallpapersHD.unlockedItems.contains("10"));
        // The card is bound again after the unlock, so the test waits for a bound card whose frame
        // is hidden.
        waitFor(() -> card(3) != null && card(3).frame.getVisibility() == View.GONE);
        assertEquals(View.GONE, card(3).frame.getVisibility());
    }

    @Test
    public void otherPendingActionDoesNothing() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_MEDIA_LOCATION);
        open(0);
        // A pendingAction of 3 must lead to no permission request, no dialog and no started
        // activity, whether it is run directly or after a granted permission callback.
        screen.pendingAction = 3;
        screen.runPendingAction();
        new DpDetailsPermissionCallback(screen).onActivityResult(true);
        settle();
        assertNull(shadowOf(screen).getLastRequestedPermission());
        assertNull(dialog());
        assertNull(shadowOf(screen).getNextStartedActivity());
    }
}
