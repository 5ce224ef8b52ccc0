package glide;

import android.widget.ImageView;

import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.bumptech.glide.request.target.DrawableImageViewTarget;
import com.bumptech.glide.request.target.ImageViewTarget;

/** Adapter: Glide's ImageViewTarget; kind 0 Bitmap, 1 Drawable; holds the real target. */
public final class ImageViewTargetAdapter {
    public final ImageViewTarget target;

    public ImageViewTargetAdapter(ImageView view, int kind) {
        // Any nonzero kind gives a Drawable target.
        target = kind == 0 ? new BitmapImageViewTarget(view) : new DrawableImageViewTarget(view);
    }
}
