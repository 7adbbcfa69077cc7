// Stands in for a class of Android 16 that Robolectric 4.18.1's WallpaperManager shadow names in its
// method signatures; SDK 35 lacks it, so without it WallpaperManager cannot load under the host.
package android.app.wallpaper;

import android.graphics.Rect;
import android.util.SparseArray;

public final class WallpaperDescription {
    public SparseArray<Rect> getCropHints() {
        return new SparseArray<>();
    }
}
