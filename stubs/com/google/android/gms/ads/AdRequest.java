package com.google.android.gms.ads;

/** Stand-in for the ad SDK's AdRequest, made from its Builder. */
public final class AdRequest {
    public final Builder builder;

    /** What the SDK's Builder.build() does. */
    public AdRequest(Builder builder) {
        this.builder = builder;
    }

    /** Stand-in for the ad SDK's AdRequest.Builder. */
    public static final class Builder {
    }
}
