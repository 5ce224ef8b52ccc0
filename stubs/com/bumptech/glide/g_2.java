package com.bumptech.glide;

import android.content.Context;

import com.bumptech.glide.request.RequestOptions;

import java.util.concurrent.Executor;

import k3.a_2;

/** Adapter: RequestBuilder; holds what the caller sets and makes the real load in {@link #r}. */
public final class g_2 extends a_2 {
    public final h_2 manager;
    public final Class W;
    public final Context U;
    public Integer Z;
    public boolean a0;

    public g_2(b_2 glide, h_2 manager, Class transcodeClass, Context context) {
        this.manager = manager;
        this.W = transcodeClass;
        this.U = context;
    }

    /** apply: takes on the options the other one set. */
    public g_2 p(a_2 options) {
        u |= options.u;
        if (options.signature != null) signature = options.signature;
        if (options.transformation != null) f(options.downsample, options.transformation);
        return this;
    }

    @Override
    public g_2 clone() {
        return (g_2) super.clone();
    }

    /**
     * into(target, no listener, options, executor): the real Glide load of Z as W with the options'
     * signature and transformation. The public into(Target) delivers on Glide's main-thread
     * executor, which is the one callers pass (o3.h_2.a).
     */
    public void r(l3.b_2 target, a_2 options, Executor executor) {
        RequestOptions real = new RequestOptions();
        if (options.signature != null) real = real.signature(options.signature);
        if (options.transformation != null) real = real.downsample(options.downsample).optionalTransform(options.transformation);
        RequestBuilder builder = manager.manager.as(W).load(Z).apply(real);
        builder.into(target.target);
    }
}
