package quiz.ui;

import android.util.Log;

import com.google.android.gms.ads.FullScreenContentCallback;

/**
 * Holds the load callback only to reach its activity, whose interstitial reference is cleared on
 * dismissal so the ad isn't shown twice.
 */
public final class AdDismissCallback extends FullScreenContentCallback {
    public final AdLoadCallback loadCallback;

    public AdDismissCallback(AdLoadCallback loadCallback) {
        this.loadCallback = loadCallback;
    }

    /** Called when fullscreen content is dismissed. */
    @Override
    public final void onAdDismissedFullScreenContent() {
        // Set the ad reference to null so you don't show the ad a second time.
        loadCallback.activity.interstitialAd = null;
        Log.d("BaseActivity", "The ad was dismissed.");
    }

    /** Called when fullscreen content is shown. */
    @Override
    public final void onAdShowedFullScreenContent() {
        Log.d("BaseActivity", "The ad was shown.");
    }
}
