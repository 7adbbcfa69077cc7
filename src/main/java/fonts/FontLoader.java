package fonts;

import android.content.Context;
import android.graphics.Typeface;
import android.util.TypedValue;

import androidx.core.content.res.ResourcesCompat;

public final class FontLoader {
    public static final ThreadLocal<TypedValue> typedValueCache = new ThreadLocal<>();

    public static Typeface loadFont(Context context, int id) {
        return ResourcesCompat.getFont(context, id);
    }

    // cachedOnly: only a font already loaded; otherwise loads it and reports to the callback on the main thread.
    public static Typeface resolveFont(Context context, int id, TypedValue value, int style,
                                       ResultCallback callback, boolean fromLayout, boolean cachedOnly) {
        return cachedOnly ? ResourcesCompat.getCachedFont(context, id)
                : ResourcesCompat.getFont(context, id, value, style, callback);
    }

    public abstract static class ResultCallback extends ResourcesCompat.FontCallback {
        public abstract void onFailed(int reason);

        public abstract void onFontLoaded(Typeface typeface);

        @Override
        public final void onFontRetrieved(Typeface typeface) {
            onFontLoaded(typeface);
        }

        @Override
        public final void onFontRetrievalFailed(int reason) {
            onFailed(reason);
        }

        public final void callWithDelayOnHandler(int reason) {
            callbackFailAsync(reason, null);
        }
    }
}
