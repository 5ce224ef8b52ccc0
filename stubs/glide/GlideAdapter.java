package glide;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;

/** Adapter: Glide (Glide.get) with its RequestManagerRetriever. */
public final class GlideAdapter {
    public final Glide glide;
    public final Retriever requestManagerRetriever = new Retriever();

    GlideAdapter(Glide glide) {
        this.glide = glide;
    }

    /** Glide.get */
    public static GlideAdapter get(Context context) {
        // Unlike Glide.get, each call returns a new wrapper around the same Glide.
        return new GlideAdapter(Glide.get(context));
    }

    /** Adapter: RequestManagerRetriever. */
    public final class Retriever {
        /** The activity-bound RequestManager. */
        public RequestManagerAdapter get(FragmentActivity activity) {
            return new RequestManagerAdapter(GlideAdapter.this, activity, glide.getRequestManagerRetriever().get(activity));
        }
    }
}
