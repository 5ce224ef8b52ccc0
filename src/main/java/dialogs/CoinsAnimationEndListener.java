package dialogs;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/** The refill's last step; when the coins animation ends, the "Full of lives" alert shows. */
public final class CoinsAnimationEndListener extends AnimatorListenerAdapter {
    public final int kind;
    public final LivesAnimationEndListener owner;

    public CoinsAnimationEndListener(int kind, LivesAnimationEndListener owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        owner.dialog.showFullOfLivesDialog();
    }
}
