package drawables;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.appcompat.content.res.AppCompatResources;

public final class DrawableCache {
    public static Drawable get(Context context, int id) {
        return AppCompatResources.getDrawable(context, id);
    }
}
