package glide;

import android.content.Context;

import com.bumptech.glide.RequestManager;

/** Adapter: RequestManager; holds the real one. */
public final class RequestManagerAdapter {
    public final GlideAdapter glide;
    public final Context context;
    public final RequestManager manager;

    public RequestManagerAdapter(GlideAdapter glide, Context context, RequestManager manager) {
        this.glide = glide;
        this.context = context;
        this.manager = manager;
    }
}
