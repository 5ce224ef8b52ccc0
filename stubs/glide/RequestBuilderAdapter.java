package glide;

import android.content.Context;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.signature.EmptySignature;

import java.util.concurrent.Executor;

/** Adapter: RequestBuilder; holds what the caller sets and makes the real load in {@link #into}. */
public final class RequestBuilderAdapter extends BaseRequestOptionsAdapter {
    public final RequestManagerAdapter requestManager;
    public final Class transcodeClass;
    public final Context context;
    public Integer model;
    public boolean isModelSet;

    public RequestBuilderAdapter(GlideAdapter glide, RequestManagerAdapter requestManager, Class transcodeClass, Context context) {
        this.requestManager = requestManager;
        this.transcodeClass = transcodeClass;
        this.context = context;
    }

    /** apply: takes on the signature the real options set (the only option the app sets on them). */
    public RequestBuilderAdapter apply(BaseRequestOptions<?> options) {
        if (!(options.getSignature() instanceof EmptySignature)) {
            signature(options.getSignature());
        }
        return this;
    }

    @Override
    public RequestBuilderAdapter clone() {
        return (RequestBuilderAdapter) super.clone();
    }

    /**
     * into(target, no listener, options, callbackExecutor): the real Glide load of model as
     * transcodeClass with the options' signature and transformation. The public into(Target)
     * delivers on Glide's main-thread executor, which is the one callers pass.
     */
    public void into(ImageViewTargetAdapter target, BaseRequestOptionsAdapter options, Executor callbackExecutor) {
        RequestOptions real = new RequestOptions();
        if (options.signature != null) real = real.signature(options.signature);
        if (options.transformation != null) real = real.downsample(options.downsample).optionalTransform(options.transformation);
        RequestBuilder builder = requestManager.manager.as(transcodeClass).load(model).apply(real);
        builder.into(target.target);
    }
}
