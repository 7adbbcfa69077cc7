// Stands in for the data binding adapters' TextViewBindingAdapter.setText.
package androidx.databinding.adapters;

import android.text.TextUtils;
import android.widget.TextView;

public final class TextViewBindingAdapter {
    /** Sets the text only when it differs from what the view shows. */
    public static void setText(TextView view, CharSequence text) {
        // Null over empty text is set again; the library skips that.
        if (!TextUtils.equals(view.getText(), text)) view.setText(text);
    }
}
