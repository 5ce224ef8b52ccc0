/*
 * Chains the refill's second counter animation: when the lives animation ends, it asks the dialog
 * to animate coinsText from fromValue to toValue, handing animateLives a CoinsAnimationEndListener
 * built with 10 and this listener.
 */
package dialogs;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.widget.TextView;

// After the lives counter animation, animates the coins counter
public final class LivesAnimationEndListener
        extends AnimatorListenerAdapter {
    public final OutOfLivesDialog dialog;
    /**
     * Coin counts before and after the 9-coin refill charge, as passed by
     * OutOfLivesDialog.onClick.
     */
    public final int fromValue;
    public final int toValue;

    public LivesAnimationEndListener(OutOfLivesDialog outofLivesdialog, int fromVal, int toVal) {
        this.dialog = outofLivesdialog;
        this.fromValue = fromVal;
        this.toValue = toVal;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        // The coin run goes through animateLives too, so it also lasts 500 ms and starts only
        // after the lives run has finished.
        this.dialog.animateLives(this.fromValue, this.toValue, this.dialog.coinsText, new CoinsAnimationEndListener(10, this));
    }
}
