package attrs;

import whatsapp.web.wallpaper.theme.R;

// Attr lists read by TextAppearance, by index. obtainStyledAttributes needs ids ascending: the platform's
// ids below rise in this order, and the one app attr (appcompat's textAllCaps, 0x7f...) is above them all.
public final class Styleable {
    /**
     * Code reads attributes by index in this array. Inserting an entry shifts every later index,
     * and the ids must stay ascending.
     */
    public static final int[] textAppearance = {android.R.attr.textSize, android.R.attr.typeface,
            android.R.attr.textStyle, android.R.attr.textColor, android.R.attr.textColorHint,
            android.R.attr.textColorLink, android.R.attr.shadowColor, android.R.attr.shadowDx,
            android.R.attr.shadowDy, android.R.attr.shadowRadius, android.R.attr.fontFamily,
            android.R.attr.fontFeatureSettings, android.R.attr.font, android.R.attr.fontVariationSettings,
            R.attr.textAllCaps};
    /**
     * This is kept in its own array, so its only index is 0.
     */
    public static final int[] letterSpacing = {android.R.attr.letterSpacing};
}
