// Stand-in for the app's obfuscated font result callback that app.textappearance extends.
package androidx.activity.result;

import android.graphics.Typeface;

public abstract class c_2 {
    // the font could not be had, for this reason
    public abstract void j(int reason);

    // the font was retrieved; fromCache when it was there at once
    public abstract void k(Typeface font, boolean fromCache);
}
