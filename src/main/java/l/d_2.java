package l;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import dialogs.LivesAnimationEndListener;

/** Kind 10: the refill's last step; when the coins animation ends, the "Full of lives" alert shows. */
public final class d_2 extends AnimatorListenerAdapter {
    public final int kind;
    public final LivesAnimationEndListener owner;

    public d_2(int kind, LivesAnimationEndListener owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        owner.dialog.showFullOfLivesDialog();
    }
}
