// Stand-in for Material's TextAppearanceFontCallback (Material is not a dependency here): the font callback that app.textappearance extends.
package com.google.android.material.resources;

import android.graphics.Typeface;

public abstract class TextAppearanceFontCallback {
    // the font was retrieved; fromCache when it was there at once
    public abstract void onFontRetrieved(Typeface font, boolean fromCache);

    // the font could not be had, for this reason
    public abstract void onFontRetrievalFailed(int reason);
}
