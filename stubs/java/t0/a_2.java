// Stands in for the data binding adapters' TextViewBindingAdapter.setText.
package t0;

import android.text.TextUtils;
import android.widget.TextView;

public final class a_2 {
    /** Sets the text only when it differs from what the view shows. */
    public static void a(TextView view, CharSequence text) {
        if (!TextUtils.equals(view.getText(), text)) view.setText(text);
    }
}
