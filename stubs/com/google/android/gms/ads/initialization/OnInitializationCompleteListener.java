package com.google.android.gms.ads.initialization;

/**
 * Stand-in for the ad SDK's OnInitializationCompleteListener. The SDK hands over an
 * InitializationStatus, which nothing here reads, so it is left out.
 */
public interface OnInitializationCompleteListener {
    /** Does nothing unless overridden. */
    default void onInitializationComplete() {
    }
}
