package b2;

import com.bumptech.glide.util.Preconditions;

/** Adapter: Glide's Preconditions. */
public final class a_2 {
    /** checkNotNull */
    public static <T> T k(T object) {
        return Preconditions.checkNotNull(object);
    }
}
