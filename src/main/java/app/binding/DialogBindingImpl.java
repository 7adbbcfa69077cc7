/*
 * Connects a dialog layout to its bindable values. Each setter records its value, sets its own bit
 * in mDirtyFlags and calls requestRebind. executeBindings later clears the bits and pushes only
 * the changed texts into the title, message and button views. The Dialog and listener are never
 * written to a view: onClick reads them when a button is pressed, so a change takes effect on the
 * next click.
 */
package app.binding;

import android.app.Dialog;
import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import callback.ClickHandler;
import listeners.DialogActionListener;

import whatsapp.web.wallpaper.theme.R;

public final class DialogBindingImpl extends DialogBinding implements ClickHandler.Listener {
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Index 5 is filled from the view with the banner id rather than from a layout tag.
        sViewsWithIds.put(R.id.banner, 5);
    }
    public final AppCompatTextView titleView;
    public final AppCompatTextView messageView;
    public DialogBindingImpl(DataBindingComponent c, View v) {
        // Maps the layout into six slots: card 0, title 1, message 2, confirm 3 and cancel 4 come
        // from tags, and slot 5 holds the banner.
        this(c, v, ViewDataBinding.mapBindings(v, 6, sViewsWithIds));
    }
    private DialogBindingImpl(DataBindingComponent c, View v, Object[] bindings) {
        // The buttons go to the superclass first because they are final fields there and must be
        // assigned in its constructor.
        super(c, v, (AppCompatButton) bindings[3],
                (AppCompatButton) bindings[4]);
        ((CardView) bindings[0]).setTag((Object)null);
        this.titleView = (AppCompatTextView) bindings[1];
        this.titleView.setTag((Object)null);
        this.messageView = (AppCompatTextView) bindings[2];
        this.messageView.setTag((Object)null);
        this.confirmButton.setTag((Object)null);
        this.cancelButton.setTag((Object)null);
        // Registers this binding on the root view under R.id.dataBinding, so the binding can be
        // looked up from the view.
        v.setTag(R.id.dataBinding, this);
        // The ids 2 and 1 given here are the cases onClick switches on: 1 for confirm, 2 for
        // cancel.
        this.cancelHandler = new ClickHandler(this, 2);
        this.confirmHandler = new ClickHandler(this, 1);
        synchronized(this) {
            // Setting only bit 64 makes the first executeBindings take every branch, because each
            // mask below contains 0x40. It replaces the -1 from the field initializer, which runs
            // before this body.
            this.mDirtyFlags = 64L;
        }
        this.requestRebind();
    }
    /**
     * Copies dialog and listener into locals at click time. A null listener makes the click do
     * nothing, and a null dialog is passed on unchanged.
     */
    @Override public final void onClick(int variable) {
        switch (variable) {
            case 1: {
                Dialog dialogVal = this.dialog;
                DialogActionListener  listenerVal = this.listener;
                if (listenerVal != null) {
                    listenerVal.onConfirm(dialogVal);
                }
                break;
            }
            case 2: {
                Dialog dialogVal = this.dialog;
                DialogActionListener  listenerVal = this.listener;
                if (listenerVal != null) {
                    listenerVal.onCancel(dialogVal);
                }
                break;
            }
        }
    }
    /**
     * The flags are copied and zeroed under the lock, so a setter that runs during this pass sets
     * a fresh bit for the next rebind instead of losing it.
     */
    @Override public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        String confirmText = this.confirmText;
        String messageText = this.messageText;
        String titleText = this.titleText;
        String cancelText = this.cancelText;
        boolean confirmTextKey = false;
        int confirmTextVisibility = 0;
        // Mask 0x41 is confirmText's bit 1 plus the initial bit 64. For example,
        // setConfirmText(null) sets bit 1, confirmTextKey becomes true and visibility is 8
        // (View.GONE), which hides the confirm button. Any non-null text, even an empty one, gives
        // 0 (View.VISIBLE).
        long confirmTextDirtyFlagVar = dirtyFlags & 0x41L;
        if (confirmTextDirtyFlagVar != 0L) {
            confirmTextKey = confirmText == null;
            if (confirmTextDirtyFlagVar != 0L) {
                if (confirmTextKey) {
                    dirtyFlags |= 256L;
                } else {
                    dirtyFlags |= 128L;
                }
            }
            if (confirmTextKey) {
                confirmTextVisibility = 8;
            } else {
                confirmTextVisibility = 0;
            }
        }
        // The message uses bit 4, the cancel text bit 32 and the title check below bit 16, each
        // joined with the initial bit 64.
        long messageTextDirtyFlagVar = dirtyFlags & 0x44L;
        long cancelTextDirtyFlagVar = dirtyFlags & 0x60L;
        if ((dirtyFlags & 0x50L) != 0L) {
            TextViewBindingAdapter.setText(this.titleView, titleText);
        }
        if (messageTextDirtyFlagVar != 0L) {
            TextViewBindingAdapter.setText(this.messageView, messageText);
        }
        // Click listeners are attached only on the first bind, because no setter sets bit 64. The
        // handlers then read the current fields on every click.
        if ((dirtyFlags & 0x40L) != 0L) {
            this.confirmButton.setOnClickListener(this.confirmHandler);
            this.cancelButton.setOnClickListener(this.cancelHandler);
        }
        // Text and visibility change in the same pass, so a button whose text becomes null is
        // hidden at once.
        if (confirmTextDirtyFlagVar != 0L) {
            TextViewBindingAdapter.setText(this.confirmButton, confirmText);
            this.confirmButton.setVisibility(confirmTextVisibility);
        }
        // The cancel button is never hidden; only its text is set, and a null value goes straight
        // to the adapter.
        if (cancelTextDirtyFlagVar != 0L) {
            TextViewBindingAdapter.setText(this.cancelButton, cancelText);
        }
    }
    /**
     * Returns true while any bit, including the initial bit 64, is still waiting for
     * executeBindings.
     */
    @Override public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }
    @Override public final void setDialog(Dialog dialog) {
        this.dialog = dialog;
        synchronized(this) {
            // Bit 2 is in no mask in executeBindings, so the rebind requested here changes no
            // view. Only the value onClick reads is refreshed.
            this.mDirtyFlags |= 2L;
        }
        notifyChange();
        requestRebind();
    }
    @Override public final void setListener(DialogActionListener listener) {
        this.listener = listener;
        synchronized(this) {
            // Bit 8 is also in no view mask; the new listener is used from the next click on.
            this.mDirtyFlags |= 8L;
        }
        notifyChange();
        requestRebind();
    }
    @Override public final void setMessageText(String messageText) {
        this.messageText = messageText;
        synchronized(this) {
            // Bit 4 triggers only the message text update.
            this.mDirtyFlags |= 4L;
        }
        notifyChange();
        requestRebind();
    }
    @Override public final void setConfirmText(String confirmText) {
        this.confirmText = confirmText;
        synchronized(this) {
            // Bit 1 drives both the confirm button's text and its visibility.
            this.mDirtyFlags |= 1L;
        }
        notifyChange();
        requestRebind();
    }
    @Override public final void setCancelText(String cancelText) {
        this.cancelText = cancelText;
        synchronized(this) {
            // Bit 32 triggers only the cancel button's text.
            this.mDirtyFlags |= 32L;
        }
        notifyChange();
        requestRebind();
    }
    @Override public final void setTitleText(String titleText) {
        this.titleText = titleText;
        synchronized(this) {
            // Bit 16 triggers only the title text.
            this.mDirtyFlags |= 16L;
        }
        notifyChange();
        requestRebind();
    }
    /**
     * The constructor overwrites this before any rebind. The bits below 64 each belong to one
     * setter: 1 confirmText, 2 dialog, 4 messageText, 8 listener, 16 titleText, 32 cancelText.
     */
    public long mDirtyFlags = -1;
    public final ClickHandler cancelHandler;
    public final ClickHandler confirmHandler;
}
