/*
 * Receives the result of an interstitial ad load and keeps it in the activity's interstitialAd
 * field, the one slot that InterstitialShowTask reads and AdDismissCallback clears. On success the
 * ad is stored and an AdDismissCallback wrapping this object is attached through the ad's internal
 * adManager, so dismissing the ad empties the slot. On failure the slot is emptied at once.
 */
package quiz.ui;

import android.os.RemoteException;
import android.util.Log;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.internal.client.AdManager;
import com.google.android.gms.ads.internal.client.RemoteFullScreenContentCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.internal.ads.AdLogger;
import com.google.android.gms.internal.ads.InterstitialAdImpl;

import world.map.geography.quiz.BaseActivity;

public final class AdLoadCallback extends InterstitialAdLoadCallback {

    public final BaseActivity activity;

    public AdLoadCallback(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAdLoaded(Object loadedAd) {
        // The cast assumes every loaded object is an InterstitialAd; any other type throws
        // ClassCastException here.
        activity.interstitialAd = (InterstitialAd) loadedAd;
        Log.i("BaseActivity", "onAdLoaded");
        InterstitialAd adLocal = activity.interstitialAd;
        AdDismissCallback adDismissCallback = new AdDismissCallback(this);
        // The stored ad is cast to InterstitialAdImpl to reach adManager. When adManager is null,
        // no dismiss callback is attached, so dismissing the ad won't clear the slot.
        InterstitialAdImpl adImpl = (InterstitialAdImpl) adLocal;
        try {
            AdManager remoteAd = adImpl.adManager;
            if (remoteAd != null) {
                remoteAd.setFullScreenContentCallback(new RemoteFullScreenContentCallback(adDismissCallback));
            }
        } catch (RemoteException e) {
            AdLogger.error("#007 Could not call remote method.", e);
        }
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        Log.d("BaseActivity", "The ad failed to load...");
        Log.d("BaseActivity", loadAdError.toString());
        activity.interstitialAd = null;
    }
}
