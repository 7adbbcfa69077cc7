/*
 * Bridges an asynchronous font load back onto a TextPaint. When the font arrives, the owning
 * TextAppearance applies it to the paint and then the outer callback is told; failures are
 * forwarded unchanged and leave the paint's fallback typeface in place.
 */
package app.textappearance;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextPaint;

import com.google.android.material.resources.TextAppearanceFontCallback;

public final class FontApplyCallback extends TextAppearanceFontCallback {
    public final TextAppearance appearance;
    public final Context context;
    public final TextPaint paint;
    public final TextAppearanceFontCallback callback;

    public FontApplyCallback(TextAppearance appearance,
                      Context context, TextPaint paint, TextAppearanceFontCallback callback) {
        this.appearance = appearance;
        this.context = context;
        this.paint = paint;
        this.callback = callback;
    }

    @Override
    public final void onFontRetrievalFailed(int result) {
        callback.onFontRetrievalFailed(result);
    }

    @Override
    public final void onFontRetrieved(Typeface font, boolean fromCache) {
        // The paint is updated before the outer receiver runs, so by the time the receiver is
        // called the paint already carries the new typeface.
        appearance.applyTypefaceToPaint(context, paint, font);
        callback.onFontRetrieved(font, fromCache);
    }
}
