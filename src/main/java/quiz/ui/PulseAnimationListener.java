/*
 * Drives a repeating pulse on MainMenuActivity by starting activity.set again each time it ends,
 * with the cancelled flag and repeatCount shared across the callbacks.
 */
package quiz.ui;

import android.animation.Animator;
import android.util.Log;

import world.map.geography.quiz.MainMenuActivity;

/**
 * Restarts the activity's pulse set from onAnimationEnd up to 10 times; a cancel stops the chain and resets
 * the count.
 */
public final class PulseAnimationListener implements Animator.AnimatorListener {
    public final MainMenuActivity activity;
    public boolean cancelled = false;
    public int repeatCount = 0;
    private final int MAX_REPEATS = 10;


    public PulseAnimationListener(MainMenuActivity mainMenuActivity) {
        activity = mainMenuActivity;
    }

    @Override
    public final void onAnimationCancel(Animator animator) {

        // Animator calls onAnimationCancel before onAnimationEnd on a cancel, so this flag stops
        // the restart in the end callback that follows.
        cancelled = true;
        repeatCount = 0;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {

        // repeatCount resets only on cancel. Each end raises it from 0 up to 10 and restarts the
        // set, and the end that finds 10 stops, so one chain runs 11 times.
        if (!cancelled && repeatCount < MAX_REPEATS) {

            repeatCount++;


            activity.set.start();

            Log.d("MainMenuActivity", "Repeat count: " + repeatCount);
        }
    }

    @Override
    public final void onAnimationRepeat(Animator animator) {
    }

    @Override
    public final void onAnimationStart(Animator animator) {

        // Each restart fires this again, clearing a cancel left from an earlier chain.
        cancelled = false;
    }
}
