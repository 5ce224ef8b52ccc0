package com.google.android.gms.ads.internal.client;

import android.os.RemoteException;

/** Stand-in for the ad SDK's remote interstitial handle (in-process here). */
public final class AdManager {
    /** The registered full-screen content callback. */
    public RemoteFullScreenContentCallback fullScreenContentCallback;

    public void setFullScreenContentCallback(RemoteFullScreenContentCallback callback) throws RemoteException {
        fullScreenContentCallback = callback;
    }
}
