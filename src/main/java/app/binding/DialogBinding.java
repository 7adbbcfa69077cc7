/*
 * Declares the dialog binding's state: title, message, confirm and cancel texts, the Dialog, its
 * action listener, and the two buttons taken from the layout. DialogBindingImpl implements the six
 * setters by storing the value, marking a dirty bit and asking for a rebind.
 */
package app.binding;

import android.app.Dialog;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

import listeners.DialogActionListener;

public abstract class DialogBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE = 0;
    public String titleText;
    public String messageText;
    public String cancelText;
    public String confirmText;
    public Dialog dialog;
    public DialogActionListener listener;
    /**
     * The subclass passes in the buttons already cast from its mapped views, so these final fields
     * are set before its constructor requests the first rebind.
     */
    public DialogBinding(Object _bindingComponent, View _root,
                         AppCompatButton confirmButton, AppCompatButton cancelButton) {
        super(_bindingComponent, _root);
        this.confirmButton = confirmButton;
        this.cancelButton = cancelButton;
    }
    public final AppCompatButton confirmButton;
    public final AppCompatButton cancelButton;
    public abstract void setDialog(Dialog dialog);
    public abstract void setListener(DialogActionListener listener);
    public abstract void setMessageText(String str);
    public abstract void setConfirmText(String str);
    public abstract void setCancelText(String str);
    public abstract void setTitleText(String str);
}
