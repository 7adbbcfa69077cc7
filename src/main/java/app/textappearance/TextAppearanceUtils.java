/*
 * Static helpers for reading style attributes. The three loaders share one lookup order: a nonzero
 * resource id at the index is resolved through AppCompatResources, and if that yields nothing, or
 * the attribute holds a plain value, the typed array's own getter is used, which can return null
 * when the attribute is absent.
 */
package app.textappearance;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.TintTypedArray;

public final class TextAppearanceUtils {
    public static ColorStateList loadColorStateList(Context context, TypedArray arr, int index) {
        if (arr.hasValue(index)) {
            // A literal color or drawable value has no resource id, so it yields 0 here and goes
            // to the fallback getter below.
            int resourceId = arr.getResourceId(index, 0);
            if (resourceId != 0) {
                ColorStateList colorStateList = AppCompatResources.getColorStateList(context, resourceId);
                if (colorStateList != null) {
                    return colorStateList;
                }
            }
        }
        return arr.getColorStateList(index);
    }

    /**
     * Same lookup order as loadColorStateList, but reads through a TintTypedArray.
     */
    public static ColorStateList loadTintColorStateList(Context context, TintTypedArray attributes, int index) {
        if (attributes.hasValue(index)) {
            int resourceId = attributes.getResourceId(index, 0);
            if (resourceId != 0) {
                ColorStateList colorStateList = AppCompatResources.getColorStateList(context, resourceId);
                if (colorStateList != null) {
                    return colorStateList;
                }
            }
        }
        return attributes.getColorStateList(index);
    }

    public static Drawable loadDrawable(Context context, TypedArray arr, int index) {
        if (arr.hasValue(index)) {
            int resourceId = arr.getResourceId(index, 0);
            if (resourceId != 0) {
                Drawable drawable = AppCompatResources.getDrawable(context, resourceId);
                if (drawable != null) {
                    return drawable;
                }
            }
        }
        return arr.getDrawable(index);
    }

    public static boolean isLargeFontScale(Context context) {
        // A font scale of 1.3 or above counts as large; for example, 1.3 is large and 1.15 is not.
        return context.getResources().getConfiguration().fontScale >= 1.3f;
    }
}
