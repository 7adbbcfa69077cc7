/*
 * Robolectric tests, with native graphics, of TextAppearance. It reads the TextAppearance_Lib
 * style, loads its font asynchronously and applies size, spacing, colour and shadow to a
 * TextPaint. A logging TextAppearanceFontCallback records each retrieval result, so results can be
 * checked against idling the main looper. Further tests cover the fallback when the font cannot
 * load, the TypefaceCallback pending check and helper functions.
 */
package app.textappearance

import android.content.ContextWrapper
import android.content.res.Configuration
import android.graphics.Typeface
import android.os.Looper
import android.text.TextPaint
import com.google.android.material.resources.TextAppearanceFontCallback
import androidx.appcompat.widget.TintTypedArray
import attrs.Styleable
import fontstate.FontHolder
import fontstate.PendingFontState
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import whatsapp.web.wallpaper.theme.R

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class TextAppearanceTest {
    private val ctx = RuntimeEnvironment.getApplication()
    private val log = mutableListOf<Any?>()
    private val receiver = object : TextAppearanceFontCallback() {
        override fun onFontRetrievalFailed(reason: Int) { log += reason }
        override fun onFontRetrieved(font: Typeface, fromCache: Boolean) { log += font; log += fromCache }
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun readsStyleLoadsFontAndPaints() {
        val ta = TextAppearance(ctx, R.style.TextAppearance_Lib)
        val paint = TextPaint()
        ta.applyTextAppearanceWithColors(ctx, paint, receiver)
        // Nothing is delivered before the looper runs, so the font result comes back through the
        // main thread.
        assertTrue(log.isEmpty())
        idle()
        val font = ta.getFont(ctx)
        // The receiver gets the loaded font with fromCache false.
        assertEquals(listOf(font, false), log)
        assertSame(font, paint.typeface)
        assertTrue(font.isItalic)
        assertEquals(paint.measureText("i"), paint.measureText("W")) // the monospace file, not the fallback
        assertEquals(20f, paint.textSize)
        // The delta allows for float rounding of 0.1.
        assertEquals(0.1f, paint.letterSpacing, 1e-6f)
        assertEquals(0xFF112233.toInt(), paint.color)
        assertEquals(0xFF445566.toInt(), paint.shadowLayerColor)
        assertEquals(3f, paint.shadowLayerRadius)
        assertEquals(1.5f, paint.shadowLayerDx)
        // once loaded, the font is applied at once
        val again = TextPaint()
        TextAppearance(ctx, R.style.TextAppearance_Lib).applyTextAppearance(ctx, again, receiver)
        assertEquals(font, again.typeface)
    }

    @Test
    fun fallsBackWithoutFont() {
        // isRestricted returning true is what makes the font calls below fall back.
        val restricted = object : ContextWrapper(ctx) { override fun isRestricted() = true }
        val ta = TextAppearance(ctx, R.style.TextAppearance_Lib)
        // The fallback is the style's family name, created italic.
        assertEquals(Typeface.create(ta.fontFamilyName, Typeface.ITALIC), ta.getFont(restricted))
        TextAppearance(ctx, R.style.TextAppearance_Lib).fetchFont(restricted, receiver)
        idle()
        // The receiver gets a single failure with reason -4 and no font.
        assertEquals(listOf(-4), log)
        log.clear()
        // no font in the style: the default family, given at once
        TextAppearance(ctx, 0).fetchFont(ctx, receiver)
        assertEquals(listOf(Typeface.create(Typeface.SANS_SERIF, 0), true), log)
    }

    @Test
    fun typefaceCallbackClearsOnlyItsPendingFont() {
        val state = PendingFontState(Typeface.SERIF)
        val callback = TypefaceCallback(FontHolder(state), Typeface.SERIF)
        // A font other than the awaited SERIF leaves the state pending.
        callback.onFontRetrieved(Typeface.MONOSPACE, false)
        assertTrue(state.pending)
        // A failure clears pending without comparing fonts.
        callback.onFontRetrievalFailed(1)
        assertFalse(state.pending)
    }

    @Test
    fun utils() {
        // A font scale of 1.3 counts as large.
        ctx.resources.configuration.fontScale = 1.3f
        assertTrue(TextAppearanceUtils.isLargeFontScale(ctx))
        val config = Configuration().apply { fontWeightAdjustment = 300 }
        // An adjustment of 300 raises DEFAULT's weight of 400 to 700.
        assertEquals(700, TypefaceWeightUtils.createWeightAdjustedTypeface(config, Typeface.DEFAULT).weight)
        config.fontWeightAdjustment = 0
        // With a zero adjustment no adjusted typeface is made, so the result is null.
        assertNull(TypefaceWeightUtils.createWeightAdjustedTypeface(config, Typeface.DEFAULT))
        val arr = TintTypedArray.obtainStyledAttributes(ctx, R.style.TextAppearance_Lib, Styleable.textAppearance)
        // Index 3 is textColor in Styleable.textAppearance.
        assertEquals(0xFF112233.toInt(), TextAppearanceUtils.loadTintColorStateList(ctx, arr, 3).defaultColor)
        // a hint colour resource from the theme comes through the cache
        assertNotNull(TextAppearanceUtils.loadTintColorStateList(ctx, arr, 4))
    }
}
