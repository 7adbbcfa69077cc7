package fontstate;

import android.graphics.Typeface;

// Whether a font load is still awaited, and for which typeface.
public final class PendingFontState {
    public final Typeface typeface;
    public boolean pending = true;

    public PendingFontState(Typeface typeface) {
        this.typeface = typeface;
    }

    public boolean isPending(Typeface font) {
        // This is true only while pending and for the same Typeface instance, compared by
        // identity.
        return pending && typeface == font;
    }

    public void setPending(boolean pending) {
        this.pending = pending;
    }
}
