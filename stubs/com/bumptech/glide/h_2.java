package com.bumptech.glide;

import android.content.Context;

/** Adapter: RequestManager; holds the real one. */
public final class h_2 {
    public final b_2 u;
    public final Context v;
    public final RequestManager manager;

    public h_2(b_2 glide, Context context, RequestManager manager) {
        this.u = glide;
        this.v = context;
        this.manager = manager;
    }
}
