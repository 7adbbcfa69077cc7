/*
 * Reacts to the two buttons of a dialog shown on the developer-apps screen. Both buttons dismiss
 * the dialog, and confirming also opens the store page for the held app's package through
 * DialogHelper.
 */
package app.screens.callbacks;

import android.app.Dialog;

import kotlin.jvm.internal.Intrinsics;

import cute.sweet.wallpapers.screens.DeveloperApps;

import dialogs.DialogHelper;

import java.io.Serializable;

import listeners.DialogActionListener;

import model.AppItem;

public final class DeveloperAppDialogHandler implements DialogActionListener {
    public final DeveloperApps screen;
    /**
     * Held as Object but cast to AppItem in onConfirm, so any other Serializable passed in fails
     * with ClassCastException only when the user confirms.
     */
    public final Object item;

    public DeveloperAppDialogHandler(DeveloperApps screen, Serializable serializable) {
        this.screen = screen;
        this.item = serializable;
    }

    @Override
    public final void onConfirm(Dialog dialog) {
        Intrinsics.checkNotNullParameter(dialog, "dialog");
        dialog.dismiss();

        DialogHelper.openPlayStore(screen, ((AppItem) item).getPackageName());
    }

    @Override
    public final void onCancel(Dialog dialog) {
        Intrinsics.checkNotNullParameter(dialog, "dialog");
        dialog.dismiss();
    }
}
