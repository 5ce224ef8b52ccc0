package glide;

import com.bumptech.glide.load.Key;

import java.util.concurrent.ConcurrentHashMap;

/** Stand-in for Glide's ApplicationVersionSignature cache: version key per package name. */
public final class ApplicationVersionKeys {
    public static final ConcurrentHashMap<String, Key> PACKAGE_NAME_TO_KEY = new ConcurrentHashMap<>();
}
