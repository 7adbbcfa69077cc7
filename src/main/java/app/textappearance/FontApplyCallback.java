package app.textappearance;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextPaint;

import androidx.activity.result.c_2;

public final class FontApplyCallback extends c_2 {
    public final TextAppearance appearance;
    public final Context context;
    public final TextPaint paint;
    public final c_2 callback;

    /**
     * Applies a fetched font to one paint, then forwards both outcomes to the wrapped callback.
     */
    public FontApplyCallback(TextAppearance appearance,
                      Context context, TextPaint paint, c_2 callback) {
        this.appearance = appearance;
        this.context = context;
        this.paint = paint;
        this.callback = callback;
    }

    @Override
    public final void j(int result) {
        callback.j(result);
    }

    @Override
    public final void k(Typeface font, boolean fromCache) {
        // The paint is updated before forwarding, so the wrapped callback sees the new typeface.
        appearance.applyTypefaceToPaint(context, paint, font);
        callback.k(font, fromCache);
    }
}
