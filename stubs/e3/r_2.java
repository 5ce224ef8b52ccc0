package e3;

import com.bumptech.glide.load.resource.bitmap.FitCenter;

/** Adapter: Glide's FitCenter. */
public final class r_2 extends FitCenter {
}
