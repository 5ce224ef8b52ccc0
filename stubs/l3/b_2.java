package l3;

import android.widget.ImageView;

import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.bumptech.glide.request.target.DrawableImageViewTarget;
import com.bumptech.glide.request.target.ImageViewTarget;

/** Adapter: Glide's ImageViewTarget; kind 0 Bitmap, 1 Drawable; holds the real target. */
public final class b_2 {
    public final ImageViewTarget target;

    public b_2(ImageView view, int kind) {
        target = kind == 0 ? new BitmapImageViewTarget(view) : new DrawableImageViewTarget(view);
    }
}
