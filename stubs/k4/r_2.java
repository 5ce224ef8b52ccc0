package k4;

/** Stand-in for the ad SDK's remote wrapper of a FullScreenContentCallback. */
public final class r_2 {
    public final j5.f_2 a;

    public r_2(j5.f_2 callback) {
        a = callback;
    }
}
