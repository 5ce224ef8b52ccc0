package com.google.android.gms.internal.ads;

/** Stand-in for the ad SDK's InterstitialAdLoadCallback. */
public abstract class n51 {
    /** kind: the tag of the merged class the app's callback came from; unused. */
    public n51(int kind) {
    }

    /** onAdLoaded */
    public abstract void d(Object ad);

    /** onAdFailedToLoad */
    public abstract void c(d4.j_2 error);
}
