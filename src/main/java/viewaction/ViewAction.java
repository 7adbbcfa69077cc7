/*
 * One callback that takes a view on a dismiss request and returns a boolean.
 */
package viewaction;

import android.view.View;

public interface ViewAction {
    boolean onDismissRequested(View view);
}
