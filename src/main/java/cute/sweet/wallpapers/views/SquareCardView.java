/*
 * Reuses CardView's measuring, changing only the height constraint it receives.
 */
package cute.sweet.wallpapers.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.cardview.widget.CardView;

/**
 * A CardView as high as it is wide.
 */
public final class SquareCardView extends CardView {
    public SquareCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The width spec stands in for the height spec. With an exact width of 300 px, the height
        // is also exactly 300 px.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }
}
