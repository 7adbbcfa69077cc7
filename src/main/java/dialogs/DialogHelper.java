/*
 * Builds plain Dialogs for a given Activity: a confirm or message dialog from the dialog_layout
 * binding, a spinner dialog, and an intent to a Play Store page. showMessageDialog reuses
 * showConfirmDialog and hides its cancel button. The progress dialog is held in a static field.
 * Showing another one overwrites that reference, so only the newest can be reached through it.
 */
package dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;

import androidx.databinding.DataBindingUtil;

import app.binding.DialogBinding;

import listeners.DialogActionListener;

import whatsapp.web.wallpaper.theme.R;

/**
 * The app's dialogs (all on dialog_layout but the progress one) and its Play Store links.
 */
public final class DialogHelper {

    /**
     * The one progress dialog shown at a time; whoever finishes the work dismisses it.
     */
    public static Dialog progressDialog;

    /**
     * One button, the confirm one.
     */
    public static void showMessageDialog(Activity activity, String title, String message,
                                         DialogActionListener listener) {
        // The confirm text is OK and the cancel text null. The cancel button is hidden through the
        // returned binding after the dialog is already showing.
        showConfirmDialog(activity, title, message, "OK", null, listener).cancelButton.setVisibility(View.GONE);
    }

    public static void showProgressDialog(Activity activity) {
        Dialog dialog = new Dialog(activity);
        // Back presses and outside taps don't close it; only a dismiss call on progressDialog
        // does.
        dialog.setCancelable(false);
        dialog.setContentView(new ProgressBar(activity));
        // A transparent window background leaves only the spinner visible.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        progressDialog = dialog;
        dialog.show();
    }

    public static void openPlayStore(Activity activity, String packageName) {
        // packageName is appended as the id query parameter without escaping.
        activity.startActivity(new Intent(Intent.ACTION_VIEW,
                Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
    }

    public static DialogBinding showConfirmDialog(Activity activity, String title, String message,
                                                  String confirmText, String cancelText, DialogActionListener listener) {
        Dialog dialog = new Dialog(activity);
        DialogBinding binding = DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.dialog_layout, null, null);
        binding.setDialog(dialog);
        binding.setTitleText(title);
        binding.setMessageText(message);
        binding.setConfirmText(confirmText);
        binding.setCancelText(cancelText);
        binding.setListener(listener);
        // The same Dialog given to setDialog becomes the one the listener receives.
        dialog.setContentView(binding.getRoot());
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();
        // Returned so that callers can change views after showing, as showMessageDialog does.
        return binding;
    }
}
