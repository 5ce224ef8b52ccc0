package animation;

import android.animation.ValueAnimator;

/** Stand-in for Material's StateListAnimator tuple: a state set and its animator. */
public final class TrackedAnimator {
    public final int[] specs;
    public final ValueAnimator animator;

    public TrackedAnimator(int[] specs, ValueAnimator animator) {
        this.specs = specs;
        this.animator = animator;
    }
}
