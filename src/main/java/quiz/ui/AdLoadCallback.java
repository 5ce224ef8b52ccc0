package quiz.ui;

import android.os.RemoteException;
import android.util.Log;

import com.google.android.gms.internal.ads.em;
import com.google.android.gms.internal.ads.eu;
import com.google.android.gms.internal.ads.n51;

import k4.i0_2;
import k4.r_2;

import world.map.geography.quiz.BaseActivity;

public final class AdLoadCallback extends n51 {

    public final BaseActivity activity;

    public AdLoadCallback(BaseActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public final void d(Object loadedAd) {
        // The cast assumes every loaded object is an o4.a_2; any other type throws
        // ClassCastException here.
        activity.interstitialAd = (o4.a_2) loadedAd;
        Log.i("BaseActivity", "onAdLoaded");
        o4.a_2 adLocal = activity.interstitialAd;
        AdDismissCallback adDismissCallback = new AdDismissCallback(this);
        em adImpl = (em) adLocal;
        try {
            i0_2 remoteAd = adImpl.c;
            // The dismiss callback is attached only when the remote handle exists; otherwise no
            // dismissal hook is set.
            if (remoteAd != null) {
                remoteAd.H1(new r_2(adDismissCallback));
            }
        } catch (RemoteException e) {
            eu.i("#007 Could not call remote method.", e);
        }
    }

    @Override
    public final void c(d4.j_2 loadAdError) {
        Log.d("BaseActivity", "The ad failed to load...");
        Log.d("BaseActivity", loadAdError.toString());
        // With the reference cleared, later show requests log that the ad wasn't ready instead of
        // showing anything.
        activity.interstitialAd = null;
    }
}
