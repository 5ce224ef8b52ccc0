package u2;

import com.bumptech.glide.load.Key;

import java.security.MessageDigest;

/** Adapter: Glide's Key, handing on to the real key it holds. */
public abstract class f_2 implements Key {
    public final Key key;

    protected f_2(Key key) {
        this.key = key;
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        key.updateDiskCacheKey(messageDigest);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof f_2 && key.equals(((f_2) o).key);
    }

    @Override
    public int hashCode() {
        return key.hashCode();
    }
}
