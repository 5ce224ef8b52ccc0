package k3;

/** Adapter: Glide's RequestOptions (see a_2). */
public final class c_2 extends a_2 {
}
