/*
 * startTimer runs one tick at once. Each tick reposts itself on the main looper one second later,
 * until stopTimer removes it. Lives, coins and the drop time live in the shared "sharedpref.txt"
 * file, so changes written there by other code show up on the next tick.
 */
package lives;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import java.util.Locale;

/**
 * The lives refill timer. Every second it gives back one life per 600 s since lives last dropped,
 * up to 5, stores them, and puts the stored lives, coins and the time to the next life into the
 * view model.
 */
public final class LivesHelper implements Runnable {
    public static final int MAX_LIVES = 5;
    public static final long REFILL_MILLIS = 600_000L;

    public final GamePreferences prefs;
    public final GameViewModel viewModel;
    public final Handler handler = new Handler(Looper.getMainLooper());

    public LivesHelper(Context context, GameViewModel viewModel) {
        this.prefs = new GamePreferences(context, 24);
        this.viewModel = viewModel;
    }

    public final void startTimer() {
        // Removing any pending tick first keeps a second startTimer call from starting a second,
        // parallel loop.
        handler.removeCallbacks(this);
        run();
    }

    public final void stopTimer() {
        handler.removeCallbacks(this);
    }

    @Override
    public final void run() {
        long now = System.currentTimeMillis();
        int lives = prefs.f("KEY_TOTAL_LIVES", MAX_LIVES);
        // This stays empty while lives are full, which clears the countdown text.
        String timeToNewLife = "";
        if (lives < MAX_LIVES) {
            long dropTime = ((SharedPreferences) prefs.sharedPreferences)
                    .getLong(GamePreferences.KEY_LIVES_DROP_TIME, 0);
            // A missing drop time, or one in the future (for example after a clock change), is
            // reset to now, so the refill counts from this tick.
            if (dropTime <= 0 || dropTime > now) {
                dropTime = now;
                prefs.k(dropTime);
            }
            // With 4 lives and a drop 1,300 s ago, gained is 2, and lives becomes min(5, 6), which
            // is 5.
            long gained = (now - dropTime) / REFILL_MILLIS;
            if (gained > 0) {
                lives = (int) Math.min(MAX_LIVES, lives + gained);
                prefs.i("KEY_TOTAL_LIVES", lives);
                // The drop time moves forward only by whole refill periods and keeps the
                // remainder. A drop 1,300 s ago becomes one 100 s ago, so the next life is 500 s
                // away.
                dropTime += gained * REFILL_MILLIS;
                prefs.k(dropTime);
            }
            if (lives < MAX_LIVES) {
                // Rounds up to whole seconds: 499,001 ms left gives 500 s, shown as "08:20".
                long seconds = (dropTime + REFILL_MILLIS - now + 999) / 1000;
                timeToNewLife = String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
            }
        }
        viewModel.lives.setValue(lives);
        viewModel.coins.setValue(prefs.f("KEY_TOTAL_COINS", 50));
        viewModel.timeToNewLife.setValue(timeToNewLife);
        handler.postDelayed(this, 1000);
    }
}
