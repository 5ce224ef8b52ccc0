package permissions;

import android.content.Context;
import androidx.core.content.ContextCompat;

/** Adapter over ContextCompat.checkSelfPermission. */
public final class Permissions {
    public static int check(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission);
    }
}
