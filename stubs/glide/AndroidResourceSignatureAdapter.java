package glide;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.signature.ObjectKey;

import java.security.MessageDigest;
import java.util.Arrays;

/**
 * Adapter: Glide's AndroidResourceSignature (its ctor is private): app-version key plus night mode,
 * handing on to an ObjectKey of both.
 */
public final class AndroidResourceSignatureAdapter implements Key {
    public final Key key;

    public AndroidResourceSignatureAdapter(int nightMode, Key applicationVersion) {
        key = new ObjectKey(Arrays.asList(applicationVersion, nightMode));
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        key.updateDiskCacheKey(messageDigest);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof AndroidResourceSignatureAdapter && key.equals(((AndroidResourceSignatureAdapter) o).key);
    }

    @Override
    public int hashCode() {
        return key.hashCode();
    }
}
