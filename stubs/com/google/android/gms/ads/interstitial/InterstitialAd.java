package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.internal.ads.InterstitialAdImpl;

/** Stand-in for the ad SDK's InterstitialAd: loads a local ad (no network) and shows it. */
public abstract class InterstitialAd {
    public abstract void show(Activity activity);

    /**
     * Delivers on the main thread, after this call returns: the loaded ad (an InterstitialAdImpl),
     * or an INVALID_REQUEST error when the ad unit id is empty.
     */
    public static void load(Context context, String adUnitId, AdRequest request, InterstitialAdLoadCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (TextUtils.isEmpty(adUnitId)) {
                callback.onAdFailedToLoad(new LoadAdError(1, "Invalid ad unit id"));
            } else {
                callback.onAdLoaded(new InterstitialAdImpl(adUnitId));
            }
        });
    }
}
