package com.google.android.gms.internal.ads;

/** Stand-in for the ads SDK's signals result: holds its va. */
public final class wa {
    public final va signals;

    public wa(va signals) {
        this.signals = signals;
    }
}
