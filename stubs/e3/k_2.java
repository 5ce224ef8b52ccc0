package e3;

import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;

/** Adapter: Glide's DownsampleStrategy constants. */
public final class k_2 {
    public static final DownsampleStrategy a = DownsampleStrategy.FIT_CENTER;
    public static final DownsampleStrategy b = DownsampleStrategy.CENTER_INSIDE;
    public static final DownsampleStrategy c = DownsampleStrategy.CENTER_OUTSIDE;
}
