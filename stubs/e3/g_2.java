package e3;

import com.bumptech.glide.load.resource.bitmap.CenterInside;

/** Adapter: Glide's CenterInside. */
public final class g_2 extends CenterInside {
}
