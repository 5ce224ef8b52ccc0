package com.google.android.gms.internal.ads;

import android.util.Log;

/** Stand-in for the ad SDK's logger. */
public final class eu {
    /** Error log. */
    public static void i(String message, Throwable error) {
        Log.e("Ads", message, error);
    }
}
