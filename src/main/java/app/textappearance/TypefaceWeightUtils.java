/*
 * Applies the system font weight adjustment from a Configuration to a typeface on API 31 and
 * later. It returns null when the adjustment is unset, zero or the typeface is null, and callers
 * then keep the original typeface.
 */
package app.textappearance;

import android.content.res.Configuration;
import android.graphics.Typeface;
import android.os.Build;

import androidx.core.math.MathUtils;

public final class TypefaceWeightUtils {
    public static Typeface createWeightAdjustedTypeface(Configuration config, Typeface typeface) {
        if (Build.VERSION.SDK_INT >= 31 && config.fontWeightAdjustment != Integer.MAX_VALUE
                && config.fontWeightAdjustment != 0 && typeface != null) {
            // The weight is clamped to 1 through 1000 and italic is kept; for example, weight 400
            // with an adjustment of 300 gives 700, and 900 with 300 gives 1000.
            return Typeface.create(typeface, MathUtils.clamp(typeface.getWeight() + config.fontWeightAdjustment, 1, 1000),
                    typeface.isItalic());
        }
        return null;
    }
}
