/*
 * Copies every frame of a ValueAnimator into a TextView, so a count is seen to move.
 * String.valueOf shows an int animator's frames as whole numbers and a float animator's frames
 * with decimals, such as 2.5.
 */
package dialogs;

import android.animation.ValueAnimator;
import android.widget.TextView;

/** Shows each animated count in the target text. */
public final class CountUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final OutOfLivesDialog dialog;
    public final TextView target;

    public CountUpdateListener(OutOfLivesDialog dialog, TextView target) {
        this.dialog = dialog;
        this.target = target;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        target.setText(String.valueOf(animation.getAnimatedValue()));
    }
}
