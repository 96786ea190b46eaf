/*
 * Loads the path or URL into the ImageView with Glide.
 */
package loader;

import android.widget.ImageView;

import com.bumptech.glide.Glide;

public class ImageLoader {
    public static void loadImage(ImageView view, String path) {
        Glide.with(view).load(path).into(view);
    }
}
