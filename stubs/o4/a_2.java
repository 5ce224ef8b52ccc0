package o4;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import adrequest.AdRequestParams;
import com.google.android.gms.internal.ads.em;
import com.google.android.gms.internal.ads.n51;

/** Stand-in for the ad SDK's InterstitialAd: loads a local ad (no network) and shows it. */
public abstract class a_2 {
    /** show */
    public abstract void b(Activity activity);

    /**
     * Delivers on the main thread, after this call returns: the loaded ad (an em), or an
     * INVALID_REQUEST error when the ad unit id is empty.
     */
    public static void load(Context context, String adUnitId, AdRequestParams request, n51 callback) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (TextUtils.isEmpty(adUnitId)) {
                callback.c(new d4.j_2(1, "Invalid ad unit id"));
            } else {
                callback.d(new em(adUnitId));
            }
        });
    }
}
