package listener;

import java.io.Serializable;

/**
 * Receives a click on a bound wallpaper or app item.
 */
public interface WallpaperItemListener {
    /**
     * item is a DpItem or an AppItem, and implementations check which.
     */
    void onItemClick(Serializable item);
}
