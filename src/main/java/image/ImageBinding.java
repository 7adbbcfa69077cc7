package image;

import android.widget.ImageView;

import com.bumptech.glide.Glide;

public final class ImageBinding {
    /**
     * Loads the url into the view with Glide; a null url clears the view.
     */
    public static void loadImage(ImageView view, String url) {
        // Glide.with the view's context ties the request to that context's lifecycle.
        Glide.with(view.getContext()).load(url).into(view);
    }
}
