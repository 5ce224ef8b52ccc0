package lives;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import billing.BillingLogger;

import com.google.android.gms.internal.play_billing.n5_2;

/**
 * The app's stored counters (lives, coins, level progress, sound), in "sharedpref.txt".
 * It also serves as the billing client's event logger.
 */
public final class GamePreferences implements BillingLogger {
    public static final String PREFS_FILE = "sharedpref.txt";
    /** When lives last dropped below full, in ms; the refill counts from it. */
    public static final String KEY_LIVES_DROP_TIME = "KEY_LIVES_DROP_TIME";

    public final int kind;
    public final Object sharedPreferences;

    public GamePreferences(Context context, int kind) {
        this.kind = kind;
        this.sharedPreferences = context.getSharedPreferences(PREFS_FILE, Context.MODE_PRIVATE);
    }

    public final int f(String key, int defaultValue) {
        return ((SharedPreferences) sharedPreferences).getInt(key, defaultValue);
    }

    public final void i(String key, int value) {
        ((SharedPreferences) sharedPreferences).edit().putInt(key, value).apply();
    }

    public final void k(long timeMillis) {
        ((SharedPreferences) sharedPreferences).edit().putLong(KEY_LIVES_DROP_TIME, timeMillis).apply();
    }

    public final void w(n5_2 event) {
        Log.d("BillingClient", "Billing event: " + event);
    }
}
