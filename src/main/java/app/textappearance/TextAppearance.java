/*
 * Reads a text appearance style into fields once, then applies its size, typeface, colors, shadow
 * and letter spacing to a TextPaint. The typeface is resolved lazily: getFont loads it
 * synchronously, fetchFont loads it asynchronously and reports through a callback, and
 * ensureDefaultTypeface installs a family-name or generic fallback so a typeface exists in the
 * meantime. These paths share the mutable typeface and fontLoaded fields. applyTextAppearance uses
 * the synchronous path when the font is already cached; otherwise it paints the fallback and
 * repaints once the load completes.
 */
package app.textappearance;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.util.Log;
import android.util.TypedValue;

import com.google.android.material.resources.TextAppearanceFontCallback;

import androidx.core.content.res.ResourcesCompat;
import androidx.core.provider.FontsContractCompat.FontRequestCallback;

import attrs.Styleable;

public final class TextAppearance {
    public final ColorStateList shadowColor;
    public final float shadowDx;
    public final float shadowDy;
    public final float shadowRadius;
    public final int textStyle;
    public final int fontFamilyIndex;
    public final int fontResId;
    public final String fontFamilyName;
    public final boolean hasLetterSpacing;
    public final float letterSpacing;
    public Typeface typeface;
    public ColorStateList textColor;
    public float textSize;
    /**
     * Becomes true once a load attempt has finished, whether it succeeded or failed, and is never
     * reset, so after a failure the fallback stays.
     */
    public boolean fontLoaded = false;

    public TextAppearance(Context context, int appearanceResId) {
        // Attributes are read by position in Styleable.textAppearance, so every index below
        // depends on that array's order.
        TypedArray attributes = context.obtainStyledAttributes(appearanceResId, Styleable.textAppearance);
        this.textSize = attributes.getDimension(
                0, 0.0f);

        this.textColor = TextAppearanceUtils.loadColorStateList(context,
                attributes, 3);
        TextAppearanceUtils.loadColorStateList(context, attributes,
                4);
        TextAppearanceUtils.loadColorStateList(context, attributes,
                5);

        this.textStyle = attributes.getInt(
                2, 0);
        // Defaults to 1, which ensureDefaultTypeface maps to sans-serif when neither a family name
        // nor a font resource resolves.
        this.fontFamilyIndex = attributes.getInt(
                1, 1);

        // Prefer the font attribute at 12, fall back to the one at 10
        int fontAttrId = 12;
        if (!attributes.hasValue(fontAttrId)) {
            fontAttrId = 10;
        }
        // A value of 0 means no font resource. fetchFont then marks the font as loaded at once,
        // and isFontAvailable returns false.
        this.fontResId = attributes.getResourceId(fontAttrId, 0);
        // Read from the same index, so a family given as a plain string yields fontResId 0 and a
        // name that ensureDefaultTypeface can try.
        this.fontFamilyName = attributes.getString(fontAttrId);

        attributes.getBoolean(14, false);
        this.shadowColor = TextAppearanceUtils.loadColorStateList(context, attributes,
                6);
        this.shadowDx = attributes.getFloat(
                7, 0.0f);
        this.shadowDy = attributes.getFloat(
                8, 0.0f);
        this.shadowRadius =
                attributes.getFloat(9, 0.0f);
        // Recycled before the second obtainStyledAttributes call, and it must not be read after
        // this point.
        attributes.recycle();

        TypedArray arr =
                context.obtainStyledAttributes(appearanceResId, Styleable.letterSpacing);
        // Read from its own attribute array and applied to the paint only when present, so
        // otherwise the paint keeps its existing spacing.
        this.hasLetterSpacing =
                arr.hasValue(0);
        this.letterSpacing =
                arr.getFloat(0, 0.0f);
        arr.recycle();
    }

    public final Typeface getFont(Context context) {
        // Returns the cached result even when that result is only the fallback left by an earlier
        // failed load.
        if (fontLoaded) {
            return typeface;
        }

        // A restricted context skips loading and goes straight to the fallback.
        if (!context.isRestricted()) {
            try {
                Typeface typeface = ResourcesCompat.getFont(context, fontResId);
                this.typeface = typeface;
                if (typeface != null) {
                    // Re-created with textStyle so that the style's bold or italic setting applies
                    // to the loaded font.
                    this.typeface = Typeface.create(typeface, this.textStyle);
                }
            } catch (UnsupportedOperationException | Resources.NotFoundException ignored) {
            } catch (Exception e) {
                Log.d("TextAppearance", "Error loading font " + this.fontFamilyName, e);
            }
        }
        // Covers a null font and every caught exception, so a fallback typeface is in place before
        // fontLoaded is set.
        ensureDefaultTypeface();
        fontLoaded = true;
        return typeface;
    }

    /**
     * The receiver's onFontRetrieved is called synchronously with the current typeface when the font is already
     * loaded or no font id is set. Otherwise the result arrives through the loader callback.
     */
    public final void fetchFont(Context context, TextAppearanceFontCallback receiver) {
        // A cached font resolves synchronously here and sets fontLoaded; otherwise a fallback is
        // installed to use while the load runs.
        if (isFontAvailable(context)) {
            getFont(context);
        } else {
            ensureDefaultTypeface();
        }
        // With no font resource there is nothing to load, so the fallback is treated as final and
        // reported at once with fromCache true.
        if (this.fontResId == 0) {
            this.fontLoaded = true;
        }
        if (this.fontLoaded) {
            receiver.onFontRetrieved(this.typeface, true);
            return;
        }

        try {
            ResourcesCompat.FontCallback fontResultReceiver =
                    new ResourcesCompat.FontCallback() {
                        @Override
                        public void onFontRetrievalFailed(int result) {
                            fontLoaded = true;
                            receiver.onFontRetrievalFailed(result);
                        }

                        @Override
                        public void onFontRetrieved(Typeface typeface) {
                            // Replaces the fallback with the loaded font in the appearance's own
                            // style; the receiver is told fromCache false.
                            TextAppearance.this.typeface = Typeface.create(typeface, TextAppearance.this.textStyle);
                            TextAppearance.this.fontLoaded = true;
                            receiver.onFontRetrieved(TextAppearance.this.typeface, false);
                        }
                    };
            if (context.isRestricted()) {
                // A restricted context cannot resolve resources, so it reports a security violation instead of
                // resolving.
                fontResultReceiver.callbackFailAsync(FontRequestCallback.FAIL_REASON_SECURITY_VIOLATION, null);
            } else {
                // The result arrives later through fontResultReceiver, not as a return value.
                ResourcesCompat.getFont(context,
                        this.fontResId, new TypedValue(), 0, fontResultReceiver);
            }
        } catch (Resources.NotFoundException e) {
            // Any failure to start the load marks the font as loaded, so later calls do not retry,
            // and reports it with a matching failure code.
            this.fontLoaded = true;
            receiver.onFontRetrievalFailed(FontRequestCallback.FAIL_REASON_FONT_NOT_FOUND);
        } catch (Exception e) {
            Log.d("TextAppearance", "Error loading font " + this.fontFamilyName, e);
            this.fontLoaded = true;
            receiver.onFontRetrievalFailed(FontRequestCallback.FAIL_REASON_FONT_LOAD_ERROR);
        }
    }

    public final void applyTextAppearance(Context context, TextPaint paint, TextAppearanceFontCallback receiver) {
        Typeface previousType;
        // When the font is cached it is applied at once, and the receiver is never called on this
        // path.
        if (isFontAvailable(context)) {
            previousType = getFont(context);
            applyTypefaceToPaint(context, paint, previousType);
        } else {
            ensureDefaultTypeface();
            applyTypefaceToPaint(context, paint, this.typeface);
            // The fallback is painted first, and FontApplyCallback repaints when fetchFont
            // completes. If fetchFont treats the font as already loaded, it calls back right away
            // and the paint is set twice.
            fetchFont(context, new FontApplyCallback(this, context, paint, receiver));
        }
    }

    public final void applyTypefaceToPaint(Context context, TextPaint paint, Typeface typeface) {
        // A null result means no system weight adjustment applies, so the typeface passed in is
        // used unchanged.
        Typeface adjusted = TypefaceWeightUtils.createWeightAdjustedTypeface(context.getResources().getConfiguration(), typeface);
        if (adjusted != null) {
            typeface = adjusted;
        }

        paint.setTypeface(typeface);
        int style = Typeface.BOLD;
        // Only the styles the typeface lacks are faked. For example, textStyle BOLD_ITALIC (3) on
        // a BOLD (1) typeface gives 3 & ~1 = 2: no fake bold, but a -0.25 skew for italic.
        int fakeStyle = this.textStyle & ~typeface.getStyle();
        paint.setFakeBoldText((fakeStyle & style) != 0);
        paint.setTextSkewX((fakeStyle & Typeface.ITALIC) != 0 ? -0.25f : 0.0f);
        paint.setTextSize(this.textSize);
        if (hasLetterSpacing) {
            paint.setLetterSpacing(letterSpacing);
        }
    }

    public final void ensureDefaultTypeface() {
        // A family name from the style is tried before the generic families.
        if (this.typeface == null) {
            String str = this.fontFamilyName;
            if (str != null) {
                this.typeface = Typeface.create(str, this.textStyle);
            }
        }
        if (this.typeface == null) {
            switch (this.fontFamilyIndex) {
                case 1:
                    this.typeface = Typeface.SANS_SERIF;
                    break;
                case 2:
                    this.typeface = Typeface.SERIF;
                    break;
                case 3:
                    this.typeface = Typeface.MONOSPACE;
                    break;
                default:
                    this.typeface = Typeface.DEFAULT;
                    break;
            }
            // textStyle is applied on top of the generic family so that bold or italic still take
            // effect without a font resource.
            this.typeface = Typeface.create(this.typeface, this.textStyle);
        }
    }

    public final boolean isFontAvailable(Context context) {
        int idResId = this.fontResId;
        Typeface typeface = null;
        if (idResId != 0) {
            if (!context.isRestricted()) {
                // Only consults the cache and never starts a load, which lets callers choose
                // between the synchronous and asynchronous paths cheaply.
                typeface = ResourcesCompat.getCachedFont(context, idResId);
            }
        }
        return typeface != null;
    }

    public final void applyTextAppearanceWithColors(Context context, TextPaint paint, TextAppearanceFontCallback receiver) {
        int color;
        applyTextAppearance(context, paint, receiver);
        // The color is chosen for the paint's current drawableState, with the list's default as
        // the fallback; without a text color the paint becomes opaque black.
        if (this.textColor != null) {
            color = this.textColor.getColorForState(paint.drawableState, this.textColor.getDefaultColor());
            paint.setColor(color);
        } else {
            paint.setColor(0xFF000000);
        }
        // The shadow is always set. With no shadow color the color is 0, and with a radius of 0
        // the paint's shadow layer is removed.
        paint.setShadowLayer(this.shadowRadius, this.shadowDx, this.shadowDy,
                this.shadowColor != null? this.shadowColor.getColorForState(paint.drawableState,
                        this.shadowColor.getDefaultColor()) : 0);
    }
}
