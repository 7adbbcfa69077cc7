/*
 * Shows a full-screen pager over the shared wallpapers list and lets the user download, share or
 * set as wallpaper the page in view, with some items locked behind a reward-video prompt. onCreate
 * reads the starting index from the intent, binds the pager, and keeps selectedIndex in step with
 * the visible page. Menu actions use that index: download and share first record pendingAction,
 * then go through runPendingAction's storage-permission check. Image fetching happens in
 * GlobalScope coroutines, and results return to the main thread for toasts and dialogs. Progress
 * dialogs are shown through DialogHelper and dismissed via its progressDialog field.
 */
package cute.sweet.wallpapers.screens

import android.Manifest
import android.app.Dialog
import android.app.WallpaperManager
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.media.MediaScannerConnection
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.Toast

import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.viewpager2.widget.CompositePageTransformer
import androidx.viewpager2.widget.ViewPager2

import app.binding.ViewPagerBinding

import cute.sweet.wallpapers.CuteWallpapersHD

import adapters.DpPagerAdapter

import app.ads.AdManager

import listeners.DialogActionListener

import model.DpItem

import base.BaseActivity
import app.screens.callbacks.DpDetailsDialogHandler
import app.screens.callbacks.DpDetailsPermissionCallback

import dialogs.DialogHelper

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import whatsapp.web.wallpaper.theme.R

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.io.Serializable
import java.net.URL
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import kotlin.math.abs

class DpDetailsScreen: BaseActivity() {
    companion object {
        /**
         * A single static list used by every instance; the adapter receives this same list, so
         * pages and menu actions read the items it holds when the screen opens.
         */
        @JvmField
        val wallpapers = arrayListOf<DpItem>()
    }

    /**
     * Index of the page in view; it indexes wallpapers for every menu action, so it must stay
     * inside the list's bounds.
     */
    @JvmField
    var selectedIndex: Int = 0
    /**
     * Records which action runPendingAction should run: 1 downloads, 2 shares, and any other value
     * does nothing.
     */
    @JvmField
    var pendingAction = 0
    private lateinit var binding: ViewPagerBinding
    lateinit var adapter: DpPagerAdapter
    /**
     * Does nothing for null, for a non-DpItem, or for an item that is already open; only a locked
     * item gets the reward-video prompt, e.g. id 30 before it is added to unlockedItems, while id
     * 31 is never locked.
     */
    override fun requestUnlock(dpItemO: Serializable?) {
        if (dpItemO == null || dpItemO !is DpItem) return
        val item: DpItem = dpItemO

        // An item is locked when its id is a multiple of ten and it is not yet in unlockedItems;
        // the same test guards the wallpaper menu, downloadDp and shareDp, so all four must change
        // together.
        if (item.id.toInt() % 10 == 0 && !CuteWallpapersHD.unlockedItems.contains(item.id) ) {
            DialogHelper.showConfirmDialog(this@DpDetailsScreen,
                "Unlock?",
                "Would you like to unlock the wallpaper by watching Reward Video?",
                "Unlock", "No", DpDetailsDialogHandler(this, dpItemO))

        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout is inflated unattached and then set as the content view; the lifecycle owner
        // lets bound data follow this activity's lifecycle.
        binding = (DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.dp_details_screen, null, null) as ViewPagerBinding).apply {
            setLifecycleOwner(this@DpDetailsScreen)
        }
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.apply {
            title = getString(R.string.app_name)
            setDisplayShowTitleEnabled(true)
        }
        // The extra "Sel Index" picks the first page shown; when it is missing, paging starts at
        // 0.
        val intent = intent
        if (intent != null) {
            selectedIndex = intent.getIntExtra("Sel Index", 0);
        }
        adapter = DpPagerAdapter(this@DpDetailsScreen, wallpapers)
        binding.viewPager.adapter = adapter
        // Both transformers run on every scroll frame, first the slide and then the fade.
        val compositePageTransformer = CompositePageTransformer()
        compositePageTransformer.addTransformer(SlidePageTransformer())
        compositePageTransformer.addTransformer(FadePageTransformer())
        binding.viewPager.setPageTransformer(compositePageTransformer)
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // The bound item is replaced only for pages with a URL, so an empty-URL page keeps
                // the previous binding, but selectedIndex still moves to it.
                if (!wallpapers.get(position).url.isEmpty()) binding.setItem(wallpapers.get(position))
                selectedIndex = position
            }
        })
        // Passing false jumps straight to the page with no scroll animation.
        binding.viewPager.setCurrentItem(selectedIndex, false)
    }

    /**
     * Every branch ends with the superclass result, so the return value does not tell whether an
     * action ran.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.vtm_download -> {
                pendingAction = 1
                runPendingAction()
            }
            R.id.vtm_share -> {
                pendingAction = 2
                runPendingAction()
            }
            R.id.vtm_wallpaper -> {
                // A locked item or one with an empty URL gets no confirmation dialog; only a
                // confirmed dialog calls setWallpaper.
                val currentItem = wallpapers.get(selectedIndex)
                // Check if locked
                if (currentItem.id.toInt() % 10 == 0 && !CuteWallpapersHD.unlockedItems.contains(currentItem.id)) {
                    return super.onOptionsItemSelected(item)
                }
                val url = wallpapers.get(selectedIndex).url
                if (url.isNotEmpty()) {
                    DialogHelper.showConfirmDialog( this, "Set Wallpaper?", "Would you like to set Wallpaper?",
                        "Yes", "No",
                        object : DialogActionListener {
                            override fun onConfirm(dialog: Dialog) {
                                dialog.dismiss()
                                setWallpaper(url, this@DpDetailsScreen)
                            }

                            override fun onCancel(dialog: Dialog) {
                                dialog.dismiss()
                            }
                        })
                }
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.vp_tb_menu, menu)
        return true
    }

    override fun onResume() {
        super.onResume()
        // Runs on each resume, so the banner is attached again whenever the screen returns to the
        // front.
        AdManager.attachBanner(binding.container)
    }

    /**
     * Registered as a field initializer because the Activity Result API requires registration
     * before the activity reaches STARTED.
     */
    private val permissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission(), DpDetailsPermissionCallback(this))

    /**
     * With a permission granted, it dispatches pendingAction on the current page; otherwise it
     * launches a request and runs nothing now.
     */
    fun runPendingAction() {
        // The request is made only when both permissions are denied; holding either one lets the
        // action run at once.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED &&
            ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_MEDIA_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            // From Android Q onward, media location is requested; on older releases, external
            // storage write access is requested.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                permissionLauncher.launch(Manifest.permission.ACCESS_MEDIA_LOCATION)
            } else {
                permissionLauncher.launch(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            }
        } else {
            when(pendingAction) {
                1 -> downloadDp(wallpapers.get(selectedIndex))
                2 -> shareDp(wallpapers.get(selectedIndex))
            }
        }
    }

    /**
     * Returns silently for a locked item or an empty URL, so no progress dialog appears in those
     * cases.
     */
    fun downloadDp(dp: DpItem) {
        if (dp.id.toInt() % 10 == 0 && !CuteWallpapersHD.unlockedItems.contains(dp.id)) return
        if (dp.url.isEmpty()) return
        val url = dp.url
        DialogHelper.showProgressDialog(this@DpDetailsScreen)
        val url_ = URL(url);
        // async on GlobalScope decodes on the default dispatcher; a network or stream error yields
        // null instead of throwing.
        val bitmapResult = GlobalScope.async {
            try {
                url_.openStream().use { BitmapFactory.decodeStream(it) }
            }catch (_: IOException){
                null
            }
        }
        // The main-thread coroutine waits for the decode, writes the image, then closes the
        // progress dialog and reports the result.
        GlobalScope.launch(Dispatchers.Main) {
            val bitmap = bitmapResult.await()
            if (bitmap != null) {
                val fOutputStream: OutputStream
                val file: File?
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    // On Q and later the image goes in through MediaStore, with no direct file
                    // path, so file stays null and no media scan follows.
                    val resolver = applicationContext.contentResolver
                    val contValues = ContentValues()
                    var timestamp: String? = null
                    try {
                        timestamp =
                            SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault()).format(Date())
                    } catch (e: java.lang.Exception) {
                        e.printStackTrace()
                    }
                    // The timestamp has fourteen digits in yyyyMMddHHmmss form; if formatting
                    // fails, the name contains the text null.
                    var filename =
                        "${getString(R.string.app_name_short)}_${timestamp}.jpg"
                    contValues.put(MediaStore.MediaColumns.DISPLAY_NAME, filename)
                    contValues.put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg")
                    // A relative path puts the entry under DCIM in a folder named after the short
                    // app name.
                    contValues.put(
                        MediaStore.MediaColumns.RELATIVE_PATH,
                        Environment.DIRECTORY_DCIM + File.separator + getString(R.string.app_name_short)
                    )
                    val uri =
                        resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contValues)
                    // Throws if the insert gave no URI or no stream could be opened, since a null
                    // value cannot reach the non-null stream.
                    fOutputStream = uri?.let { resolver.openOutputStream(it) }!!
                    file = null
                } else {
                    // Before Q the file is written under the public DCIM folder, creating the
                    // one-level app subfolder if it is missing.
                    val imagesDir =
                        Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM)
                            .toString() + File.separator + getString(R.string.app_name_short);
                    val fileDir = File(imagesDir)
                    if (!fileDir.exists())
                        fileDir.mkdir()
                    var timestamp: String? = null
                    try {
                        timestamp =
                            SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault()).format(Date())
                    } catch (e: java.lang.Exception) {
                        e.printStackTrace()
                    }
                    // This branch names files with a fixed prefix instead of the short app name
                    // used in the MediaStore branch.
                    var filename = "Cute Wallpaper_${timestamp}.jpg"
                    file = File(fileDir.absolutePath, filename)
                    fOutputStream = FileOutputStream(file)
                }
                // JPEG at quality 100, the highest setting; the stream is flushed and closed right
                // after.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fOutputStream)
                fOutputStream.flush()
                fOutputStream.close()
                // Only the file branch needs the scan, so the new image shows in gallery apps.
                if (file != null) {
                    MediaScannerConnection.scanFile(this@DpDetailsScreen, arrayOf(file.absolutePath), null, null)
                }
            }
            // A download that gave no bitmap saved nothing, so it is told as a failure.
            DialogHelper.progressDialog?.dismiss()
            if (bitmap == null) Toast.makeText(this@DpDetailsScreen, "Cannot complete your request!", Toast.LENGTH_SHORT).show()
            else DialogHelper.showMessageDialog(this@DpDetailsScreen, "Download Success",
                "The Wallpaper is successfully downloaded into your device Gallery/Albums.",
                SaveSuccessListener(this@DpDetailsScreen))
        }
    }

    /**
     * Fetching, decoding and setting all run off the main thread; failed marks a decode that gave
     * null or a setBitmap IOException.
     */
    private fun setWallpaper(url: String, context: Context) {
        DialogHelper.showProgressDialog(this@DpDetailsScreen);
        GlobalScope.launch {
            val wallpaperManager = WallpaperManager.getInstance(context)
            val url_ = URL(url);
            val bitmap = try {
                url_.openStream().use { BitmapFactory.decodeStream(it) }
            }catch (_: IOException){
                null
            }
            var failed = bitmap == null
            if (bitmap != null) {
                try {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        // The null crop uses the whole bitmap, and true allows the wallpaper to be
                        // backed up.
                        wallpaperManager.setBitmap(bitmap,
                            null, true, WallpaperManager.FLAG_SYSTEM) // Set only Home Screen Wallpaper
                    }else { // Set both Home and Lock Screen Wallpaper
                        wallpaperManager.setBitmap(bitmap)
                    }
                }catch (ex: IOException){
                    failed = true
                }
            }
            // Dialogs and toasts must be shown on the main thread
            withContext(Dispatchers.Main) {
                if (failed) Toast.makeText(context, "Cannot complete your request!", Toast.LENGTH_SHORT).show()
                DialogHelper.progressDialog?.dismiss()
                // The confirmation dialog is shown only when the wallpaper was set.
                if (!failed) DialogHelper.showConfirmDialog(this@DpDetailsScreen, "Wallpaper Set", "Wallpaper successfully changed.",
                    "Info", "Dismiss",
                    object : DialogActionListener {
                        override fun onConfirm(dialog: Dialog) {
                            dialog.dismiss()
                            AdManager.showInterstitialAd(this@DpDetailsScreen, true)
                        }

                        override fun onCancel(dialog: Dialog) {
                            dialog.dismiss()
                        }
                    })
            }
        }

    }

    /**
     * Confirming closes the success dialog and then shows an interstitial ad; cancelling only
     * closes it.
     */
    inner class SaveSuccessListener(private val activity: DpDetailsScreen): DialogActionListener {
        override fun onConfirm(dialog: Dialog) {
            dialog.dismiss()
            AdManager.showInterstitialAd(activity, true)
        }

        override fun onCancel(dialog: Dialog) {
            dialog.dismiss()
        }

    }

    /**
     * Same lock and empty-URL guards as downloadDp. The intent carries the image stream along with
     * a text line giving the app name and its store listing link.
     */
    fun shareDp(dp: DpItem) {
        if (dp.id.toInt() % 10 == 0 &&
            !CuteWallpapersHD.unlockedItems.contains(dp.id)) return
        if (dp.url.isEmpty()) return
        val share = Intent(Intent.ACTION_SEND)
        share.type = "image/*"
        share.putExtra(Intent.EXTRA_TEXT,
            "${getString(R.string.app_name)} at: https://play.google.com/store/apps/details?id=${packageName}")
        GlobalScope.launch {
            val url = dp.url
            // Returns the cached file's path, or an empty string if any step throws, including a
            // null decode caught through the non-null assertion.
            val buildPath = fun() : String{
                var filePaths = ""
                try {
                    val cacheDir = File(applicationContext.cacheDir, "Temp")
                    if (!cacheDir.exists()) cacheDir.mkdir()
                    // Each share overwrites the same cache file, Temp/temp_img.jpg.
                    val file = File(cacheDir, "temp_img.jpg")
                    val fout = FileOutputStream(file)
                    fout.use {
                        val `in`: InputStream = URL(url).openConnection().getInputStream()
                        val bitmap = `in`.use { BitmapFactory.decodeStream(it) }
                        bitmap!!.compress(Bitmap.CompressFormat.JPEG, 100, fout)
                    }
                    filePaths = file.absolutePath
                } catch (_: Exception) { }
                return filePaths
            }
            val filePath = buildPath()
            // An empty path means nothing usable was written, so the user gets a toast and no
            // chooser.
            if (filePath.isEmpty()) {
                withContext(Dispatchers.Main) {
                    Toast.makeText(this@DpDetailsScreen, "Cannot complete your request!", Toast.LENGTH_SHORT).show()
                }
                return@launch
            }
            val fileResult = File(filePath)
            // The authority must match a FileProvider declared in the manifest whose paths cover
            // the cache Temp folder, or getUriForFile throws.
            val imageUri = FileProvider.getUriForFile(this@DpDetailsScreen,
                "whatsapp.web.wallpaper.theme.fileProvider",
                fileResult)
            share.putExtra(Intent.EXTRA_STREAM, imageUri)
            withContext(Dispatchers.Main) {
                // A chooser rather than a direct send, so the user picks the receiving app; it
                // must start on the main thread.
                startActivity(Intent.createChooser(share, "Share image"))
            }
        }
    }

    /**
     * Fades pages as they move away from the center but keeps them faintly visible.
     */
    class FadePageTransformer: ViewPager2.PageTransformer {
        override fun transformPage(view: View, position: Float) {
            // Example: position 0 gives alpha 1, position 0.5 gives 0.5, and position 0.9 gives
            // 0.1, which is raised to the 0.2 floor.
            val absPosition: Float = 1 - abs(position)
            if (0.2f < absPosition) {// To keep one background image visible
                view.alpha = absPosition
            } else view.alpha = 0.2f // if 0.2f, then view is not disappearing
        }
    }

    /**
     * Pushes pages downward as they leave the center, in either scroll direction.
     */
    class SlidePageTransformer: ViewPager2.PageTransformer {
        override fun transformPage(view: View, position: Float) {
            // Offset is in pixels and grows with distance: position 0.5 or -0.5 moves the page
            // down 250, and a full page away moves it 500.
            view.translationY = abs(position) * 500f
            view.scaleX = 1f
            view.scaleY = 1f
        }
    }

}
