package listeners;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import app.billing.PurchaseHelper;

/** Stand-in for Material's StateListAnimator listener: kind 7 forgets the running animator when it ends. */
public final class StateAnimatorListener extends AnimatorListenerAdapter {
    public final int kind;
    public final Object owner;

    public StateAnimatorListener(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        if (kind == 7 && ((PurchaseHelper) owner).pending == animator) {
            ((PurchaseHelper) owner).pending = null;
        }
    }
}
