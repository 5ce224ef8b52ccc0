package o3;

import com.bumptech.glide.util.Executors;

import java.util.concurrent.Executor;

/** Adapter: Glide's Executors. */
public final class h_2 {
    /** mainThreadExecutor */
    public static final Executor a = Executors.mainThreadExecutor();
}
