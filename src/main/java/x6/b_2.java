package x6;

import android.animation.ValueAnimator;
import android.widget.TextView;

import dialogs.OutOfLivesDialog;

/** Shows each animated count in the target text. */
public final class b_2 implements ValueAnimator.AnimatorUpdateListener {
    public final OutOfLivesDialog dialog;
    public final TextView target;

    public b_2(OutOfLivesDialog dialog, TextView target) {
        this.dialog = dialog;
        this.target = target;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        target.setText(String.valueOf(animation.getAnimatedValue()));
    }
}
