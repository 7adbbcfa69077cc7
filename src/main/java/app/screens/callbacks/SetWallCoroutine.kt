/*
 * Downloads the image at url and sets it as the device wallpaper, switching to Dispatchers.Main
 * only for dialog work. The progress dialog is dismissed on every path. On success a message
 * dialog follows, and its confirm button shows an interstitial ad.
 */
package app.screens.callbacks

import android.app.Dialog
import android.app.WallpaperManager
import app.ads.AdManager
import dialogs.DialogHelper
import listeners.DialogActionListener
import cute.sweet.wallpapers.screens.DpDetailsScreen
import java.net.URL
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SetWallCoroutine(private val url: String, private val screen: DpDetailsScreen) {

    suspend fun setWall() {
        try {
            // The network read and setStream run on the caller's dispatcher; only the dialog steps
            // move to Main.
            val inputStream = URL(url).openStream()
            if (inputStream == null) {
                withContext(Dispatchers.Main) {
                    DismissDialogCoroutine().run()
                }
            }
            if (inputStream != null) {
                inputStream.use {
                    WallpaperManager.getInstance(screen)
                        .setStream(it)
                }

                withContext(Dispatchers.Main) {
                    ShowSuccessCoroutine(screen).run()
                }
            }
        } catch (e: Exception) {
            // Any exception from opening, reading or setting the wallpaper ends here and only
            // closes the progress dialog.
            withContext(Dispatchers.Main) {
                DismissErrorCoroutine().run()
            }
        }
    }

    class DismissErrorCoroutine {
        fun run() {
            DialogHelper.progressDialog?.dismiss()
        }
    }

    class ShowSuccessCoroutine(private val screen: DpDetailsScreen) {
        fun run() {
            DialogHelper.progressDialog?.dismiss()
            DialogHelper.showMessageDialog(
                screen,
                "Success",
                "Wallpaper has successfully set to Your device."
                , SuccessDialogCallback(
                    screen
                )
            )
        }

        class SuccessDialogCallback(private val screen: DpDetailsScreen) :
            DialogActionListener {
            override fun onConfirm(dialog: Dialog) {
                dialog.dismiss()
                // shouldShow true bypasses AdManager's every-other-call counter, so an ad shows
                // whenever one is loaded.
                AdManager.showInterstitialAd(screen, true)
            }

            override fun onCancel(dialog: Dialog) {
                dialog.dismiss()
            }
        }
    }

    class DismissDialogCoroutine {
        fun run() {
            DialogHelper.progressDialog?.dismiss()
        }
    }
}
