/*
 * Clears a FontHolder's pending flag when an asynchronous font load it started finishes. Success
 * and failure both clear the flag only while the holder still reports that typeface as pending,
 * and nothing happens once cancelled is set. This keeps a late result from a superseded request
 * from changing the holder's state.
 */
package app.textappearance;

import android.graphics.Typeface;

import com.google.android.material.resources.TextAppearanceFontCallback;

import fontstate.FontHolder;
import fontstate.PendingFontState;

public final class TypefaceCallback extends TextAppearanceFontCallback {
    public final Typeface fallbackTypeface;
    public final TypefaceHolder holder;
    public boolean cancelled;

    /**
     * Stored as TypefaceHolder but cast back to FontHolder in both callbacks, so the holder must
     * always be a FontHolder.
     */
    public TypefaceCallback(FontHolder holder, Typeface fallbackTypeface) {
        this.fallbackTypeface = fallbackTypeface;
        this.holder = holder;
    }

    @Override
    public final void onFontRetrievalFailed(int result) {
        if (!cancelled) {
            PendingFontState pendingState = ((FontHolder) this.holder).pendingState;
            // On failure there is no loaded font, so the fallback typeface given at construction
            // is the one checked against the pending state.
            if (pendingState.isPending(this.fallbackTypeface)) {
                pendingState.setPending(false);
            }
        }
    }

    @Override
    public final void onFontRetrieved(Typeface font, boolean fromCache) {
        if (!this.cancelled) {
            PendingFontState pendingState = ((FontHolder) this.holder).pendingState;
            if (pendingState.isPending(font)) {
                pendingState.setPending(false);
            }
        }
    }


    public interface TypefaceHolder {
    }
}
