package com.google.android.gms.ads.internal.client;

import com.google.android.gms.ads.FullScreenContentCallback;

/** Stand-in for the ad SDK's remote wrapper of a FullScreenContentCallback. */
public final class RemoteFullScreenContentCallback {
    public final FullScreenContentCallback callback;

    public RemoteFullScreenContentCallback(FullScreenContentCallback callback) {
        this.callback = callback;
    }
}
