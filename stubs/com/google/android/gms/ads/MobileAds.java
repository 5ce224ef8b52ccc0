package com.google.android.gms.ads;

import android.content.Context;

/** Stand-in for the ad SDK's MobileAds: nothing to set up, so initialising completes at once. */
public final class MobileAds {
    /** initialize: reports completion to the listener on the calling thread. */
    public static void a(Context context, i4.b_2 listener) {
        listener.a();
    }
}
