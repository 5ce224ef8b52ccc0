package n3;

import com.bumptech.glide.signature.ObjectKey;

import java.util.Arrays;

/** Adapter: Glide's AndroidResourceSignature (its ctor is private): app-version key plus night mode. */
public final class a_2 extends u2.f_2 {
    public a_2(int nightMode, u2.f_2 versionKey) {
        super(new ObjectKey(Arrays.asList(versionKey.key, nightMode)));
    }
}
