package common;

import android.net.Uri;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/** Stand-in for the ads SDK's util: reads what a Uri points to. */
public final class AdUtil {
    public static SharedState sharedState;

    /** A file:// Uri's content as a String; null for any other scheme (no Context here). */
    public static Object readUri(Uri uri) throws IOException {
        if (!"file".equals(uri.getScheme())) {
            return null;
        }
        return new String(Files.readAllBytes(new File(uri.getPath()).toPath()), StandardCharsets.UTF_8);
    }
}
