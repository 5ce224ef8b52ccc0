package n3;

import com.bumptech.glide.signature.ObjectKey;

/** Adapter: Glide's ObjectKey (here the app-version key). */
public final class d_2 extends u2.f_2 {
    public d_2(String version) {
        super(new ObjectKey(version));
    }
}
