/*
 * Wraps a PendingFontState so that a TypefaceCallback can reach the pending flag it clears.
 */
package fontstate;

import app.textappearance.TypefaceCallback;

public final class FontHolder implements TypefaceCallback.TypefaceHolder {
    public final PendingFontState pendingState;

    public FontHolder(PendingFontState pendingState) {
        this.pendingState = pendingState;
    }
}
