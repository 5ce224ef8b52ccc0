package com.google.android.gms.internal.ads;

import android.content.Context;

/** Stand-in for the ads SDK's signal source: holds the context, version and flag it was made with. */
public final class va {
    public final Context context;
    public final String version;
    public final boolean flag;

    public va(Context context, String version, boolean flag) {
        this.context = context;
        this.version = version;
        this.flag = flag;
    }

    /** Set-up hook the SDK runs first; the stand-in has nothing to set up. */
    public static void t(Context context, boolean flag) {
    }
}
