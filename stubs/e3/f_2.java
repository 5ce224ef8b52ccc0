package e3;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;

/** Adapter: Glide's CenterCrop. */
public final class f_2 extends CenterCrop {
}
