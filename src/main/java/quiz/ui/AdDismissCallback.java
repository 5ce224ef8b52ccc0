package quiz.ui;

import android.util.Log;

/**
 * Holds the load callback only to reach its activity, whose interstitial reference is cleared on
 * dismissal so the ad isn't shown twice.
 */
public final class AdDismissCallback extends j5.f_2 {
    public final AdLoadCallback loadCallback;

    public AdDismissCallback(AdLoadCallback loadCallback) {
        super(0);
        this.loadCallback = loadCallback;
    }

    /** Called when fullscreen content is dismissed. */
    @Override
    public final void t() {
        // Set the ad reference to null so you don't show the ad a second time.
        loadCallback.activity.interstitialAd = null;
        Log.d("BaseActivity", "The ad was dismissed.");
    }

    /** Called when fullscreen content is shown. */
    @Override
    public final void u() {
        Log.d("BaseActivity", "The ad was shown.");
    }
}
