package colors;

import android.content.Context;
import android.content.res.ColorStateList;

import androidx.appcompat.content.res.AppCompatResources;

public final class ColorStateListCache {
    public static ColorStateList get(Context context, int id) {
        return AppCompatResources.getColorStateList(context, id);
    }
}
