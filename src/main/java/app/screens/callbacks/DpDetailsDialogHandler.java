/*
 * Handles the dialog on DpDetailsScreen that offers to unlock an item by watching a rewarded ad.
 * Confirming dismisses the dialog and asks AdManager to show the ad for the DpItem's id. The ad
 * callback adds the string it receives to the app-wide unlockedItems collection and redraws the
 * screen's list. Cancelling only dismisses.
 */
package app.screens.callbacks;

import android.app.Dialog;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

import cute.sweet.wallpapers.CuteWallpapersHD;
import cute.sweet.wallpapers.screens.DpDetailsScreen;

import app.ads.AdManager;

import java.io.Serializable;

import listeners.DialogActionListener;
import listeners.StringResultCallback;

import model.DpItem;

public final class DpDetailsDialogHandler implements DialogActionListener {
    public final DpDetailsScreen screen;
    /**
     * Cast to DpItem on confirm; any other type throws ClassCastException at that point.
     */
    public final Object item;

    public DpDetailsDialogHandler(DpDetailsScreen screen, Serializable serializable) {
        this.screen = screen;
        this.item = serializable;
    }

    @Override
    public final void onConfirm(Dialog dialog) {
        Intrinsics.checkNotNullParameter(dialog, "dialog");
        dialog.dismiss();

        AdManager.showRewardedAd(screen, ((DpItem) item).getId(), new StringResultCallback() {
            @Override
            public final void onResult(String str) {
                // The key recorded is the string the ad callback delivers, and the list redraw
                // below makes the change visible.
                CuteWallpapersHD.unlockedItems.add(str);
                RecyclerView.Adapter adapter = screen.adapter;
                // Throws if the screen's adapter was never assigned by the time the ad reports its
                // result.
                if (adapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("adapter");
                    throw null;
                } else {
                    adapter.notifyDataSetChanged();
                }
            }
        });
    }

    @Override
    public final void onCancel(Dialog dialog) {
        Intrinsics.checkNotNullParameter(dialog, "dialog");
        dialog.dismiss();
    }
}
