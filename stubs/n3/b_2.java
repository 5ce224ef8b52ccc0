package n3;

import java.util.concurrent.ConcurrentHashMap;

/** Stand-in for Glide's ApplicationVersionSignature cache: version key per package name. */
public final class b_2 {
    public static final ConcurrentHashMap<String, u2.f_2> a = new ConcurrentHashMap<>();
}
