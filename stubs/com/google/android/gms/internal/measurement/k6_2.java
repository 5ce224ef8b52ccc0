package com.google.android.gms.internal.measurement;

import android.content.Context;

/** Stand-in for a measurement helper made from the service's context: holds it. */
public final class k6_2 {
    public final Context context;

    public k6_2(Context context) {
        this.context = context;
    }
}
