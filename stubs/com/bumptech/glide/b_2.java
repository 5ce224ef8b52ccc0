package com.bumptech.glide;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;

/** Adapter: Glide (Glide.get); {@code z} stands for its RequestManagerRetriever. */
public final class b_2 {
    public final Glide glide;
    public final Retriever z = new Retriever();

    b_2(Glide glide) {
        this.glide = glide;
    }

    /** Glide.get */
    public static b_2 b(Context context) {
        return new b_2(Glide.get(context));
    }

    /** Adapter: RequestManagerRetriever. */
    public final class Retriever {
        /** get(FragmentActivity): the activity-bound RequestManager. */
        public h_2 c(FragmentActivity activity) {
            return new h_2(b_2.this, activity, glide.getRequestManagerRetriever().get(activity));
        }
    }
}
