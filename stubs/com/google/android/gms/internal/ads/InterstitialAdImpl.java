package com.google.android.gms.internal.ads;

import android.app.Activity;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.internal.client.AdManager;
import com.google.android.gms.ads.internal.client.RemoteFullScreenContentCallback;

/** Stand-in for the ad SDK's interstitial: showing reports shown, then dismissed, to the registered callback. */
public final class InterstitialAdImpl extends InterstitialAd {
    public final String adUnitId;
    /** The remote ad handle. */
    public final AdManager adManager = new AdManager();

    public InterstitialAdImpl(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    @Override
    public void show(Activity activity) {
        RemoteFullScreenContentCallback remote = adManager.fullScreenContentCallback;
        if (remote != null) {
            remote.callback.onAdShowedFullScreenContent();
            remote.callback.onAdDismissedFullScreenContent();
        }
    }
}
