package com.google.android.gms.internal.ads;

import android.app.Activity;

/** Stand-in for the ad SDK's interstitial: showing reports shown, then dismissed, to the registered callback. */
public final class em extends o4.a_2 {
    public final String adUnitId;
    /** The remote ad handle. */
    public final k4.i0_2 c = new k4.i0_2();

    public em(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    @Override
    public void b(Activity activity) {
        k4.r_2 callback = c.a;
        if (callback != null) {
            callback.a.u();
            callback.a.t();
        }
    }
}
