package listeners;

import android.app.Dialog;

/**
 * Receives the two buttons of a dialog_layout dialog together with the dialog itself.
 */
public interface DialogActionListener {
    /**
     * The dialog is passed so the listener can close it.
     */
    void onConfirm(Dialog dialog);

    void onCancel(Dialog dialog);
}
