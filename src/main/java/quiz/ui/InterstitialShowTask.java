/*
 * Runnable that shows the activity's loaded interstitial ad, or logs that none is ready. The ad is
 * read from activity.interstitialAd when run executes, not when the task is built, so an ad loaded
 * in between is still shown. After AdDismissCallback empties that field, later runs only log until
 * another load fills it.
 */
package quiz.ui;

import android.util.Log;

import com.google.android.gms.ads.interstitial.InterstitialAd;

import world.map.geography.quiz.BaseActivity;

public final class InterstitialShowTask implements Runnable {

    public final int action;
    public final BaseActivity activity;

    public InterstitialShowTask(BaseActivity baseActivity, int action) {
        this.action = action;
        this.activity = baseActivity;
    }

    @Override
    public final void run() {
        // Every action shows the interstitial ad if one has been loaded.
        switch (this.action) {
            case 0: {
                InterstitialAd interstitialAd = this.activity.interstitialAd;
                if (interstitialAd != null) {
                    interstitialAd.show(this.activity);
                } else {
                    Log.d("BaseActivity", "The interstitial ad wasn't ready yet.");
                }
                return;
            }
            // Any action value other than 0 lands here.
            default: {
                InterstitialAd interstitialAd = this.activity.interstitialAd;
                if (interstitialAd != null) {
                    interstitialAd.show(this.activity);
                } else {
                    Log.d("BaseActivity", "The interstitial ad wasn't ready yet.");
                }
                return;
            }
        }
    }
}
