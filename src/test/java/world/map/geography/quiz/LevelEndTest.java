/*
 * Robolectric tests for what happens when a Europe quiz ends: the level-complete dialog and stored
 * progress, the rate-app prompt, game over and losing a life, the out-of-lives refill, and the
 * worker that posts a full-of-lives notification. Each test builds a fresh EuropeQuizActivity,
 * calls onLevelCompleted or onGameOver on it directly, and then finds the dialog fragment by its
 * tag after the main looper has drained. Lives, coins and progress live in the "sharedpref.txt"
 * preferences and the rate state lives in "APP_RATER.txt". Both files are shared by every test
 * here, so each test writes the values it depends on first. The notifier's scheduled delay is read
 * back from WorkManager.
 */
package world.map.geography.quiz;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.work.*;
import androidx.work.testing.SynchronousExecutor;
import androidx.work.testing.WorkManagerTestInitHelper;
import dialogs.OutOfLivesDialog;
import dialogs.RateAppDialog;
import java.time.Duration;
import java.util.UUID;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import world.map.geography.quiz.classes.FullOfLivesNotifierWorker;

/** Level complete, rate prompt, game over, out of lives, refill and the full-of-lives notifier. */
@RunWith(RobolectricTestRunner.class)
public class LevelEndTest {
    /**
     * Preference keys and fragment tags the activity reads and writes; the tests use the same
     * strings so they can seed state and look up dialogs.
     */
    static final String L = "KEY_TOTAL_LIVES", C = "KEY_TOTAL_COINS", P = "KEY_CURRENT_LEVEL_EUROPE",
            DROP = "KEY_LIVES_DROP_TIME", LC = "LEVEL_COMPLETE_DIALOG_TAG", GO = "GAME_OVER_DIALOG_TAG";
    Context app = RuntimeEnvironment.getApplication();
    SharedPreferences sp = app.getSharedPreferences("sharedpref.txt", 0);
    SharedPreferences rater = app.getSharedPreferences("APP_RATER.txt", 0);
    WorkManager wm;

    /**
     * Runs before each test so that work enqueued by the activity executes inline on the calling
     * thread and can be inspected at once.
     */
    @Before
    public void work() {
        WorkManagerTestInitHelper.initializeTestWorkManager(app,
                new Configuration.Builder().setExecutor(new SynchronousExecutor()).build());
        wm = WorkManager.getInstance(app);
    }

    /**
     * Closing the work database after each test keeps one test's queued or pruned work from
     * leaking into the next.
     */
    @After
    public void close() {
        WorkManagerTestInitHelper.closeWorkDatabase();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static EuropeQuizActivity quiz(String difficulty) {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), EuropeQuizActivity.class)
                .putExtra("KEY_REGION", "europe").putExtra("KEY_DIFFICULTY", difficulty);
        EuropeQuizActivity a = Robolectric.buildActivity(EuropeQuizActivity.class, i).setup().get();
        idle();
        return a;
    }

    /**
     * Drains the looper first because dialog fragments are added by a posted transaction; without
     * it findFragmentByTag would return null.
     */
    static DialogFragment frag(EuropeQuizActivity a, String tag) {
        idle();
        return (DialogFragment) a.getSupportFragmentManager().findFragmentByTag(tag);
    }

    static DialogFragment done(EuropeQuizActivity a, int stars) {
        a.onLevelCompleted(stars);
        return frag(a, LC);
    }

    static DialogFragment gameOver(EuropeQuizActivity a) {
        a.onGameOver();
        return frag(a, GO);
    }

    /**
     * Fragments that inflate their own layout have a view; AlertDialog-based fragments have none,
     * so their buttons are looked up in the dialog window's decor view instead.
     */
    static void click(DialogFragment f, int id) {
        (f.getView() != null ? f.getView() : f.getDialog().getWindow().getDecorView()).findViewById(id).performClick();
        idle();
    }

    static void press(DialogFragment f, int which) {
        ((AlertDialog) f.getDialog()).getButton(which).performClick();
        idle();
    }

    /**
     * Returns the resource id the star's drawable was created from, so a test can tell a gold star
     * from a gray one.
     */
    static int star(DialogFragment f, int id) {
        return shadowOf(((ImageView) f.getView().findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    static String text(DialogFragment f, int id) {
        return ((TextView) f.getDialog().findViewById(id)).getText().toString();
    }

    int pref(String key) {
        return sp.getInt(key, -1);
    }

    /**
     * Reads the initial delay of the first queued notifier work, then cancels and prunes all work
     * so the next call sees only work queued after this point.
     */
    long delay() throws Exception {
        long d = wm.getWorkInfosByTag(FullOfLivesNotifierWorker.class.getName()).get().get(0).getInitialDelayMillis();
        wm.cancelAllWork().getResult().get();
        wm.pruneWork().getResult().get();
        return d;
    }

    @Test
    public void levelCompleteStoresProgressShowsStarsAndItsButtonsWork() {
        EuropeQuizActivity a = quiz("easy");
        // Two stars on an easy level: progress becomes 1, the second star is gold and the third
        // stays gray.
        DialogFragment d = done(a, 2);
        assertEquals(1, pref(P));
        assertEquals(R.drawable.star_gold_96dp, star(d, R.id.ratingview2));
        assertEquals(R.drawable.star_gray_96dp, star(d, R.id.ratingview3));
        click(d, R.id.bshare);
        Intent chooser = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("text/plain", ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getType());
        click(d, R.id.bdialogNext);
        assertEquals(ItemListActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        assertTrue(a.isFinishing());
        // Menu and Replay are checked on fresh activities because Next has already finished the
        // first one.
        a = quiz("easy");
        click(done(a, 3), R.id.bdialogMenu);
        assertTrue(a.isFinishing());
        a = quiz("easy");
        click(done(a, 3), R.id.bdialogReplay);
        // Replay recreates the activity, so it is destroyed without being marked finishing.
        assertTrue(a.isDestroyed() && !a.isFinishing());
    }

    @Test
    public void progressRanksDifficultyAndStarsCapAtThree() {
        // Progress starts at 1, so finishing easy must not lower or raise it, while Medium (mixed
        // case) raises it to 2 and difficult raises it to 3.
        sp.edit().putInt(P, 1).commit();
        done(quiz("easy"), 1);
        assertEquals(1, pref(P));
        done(quiz("Medium"), 1);
        assertEquals(2, pref(P));
        EuropeQuizActivity a = quiz("difficult");
        // Five stars still light the third star, so the count is capped at three rather than
        // rejected.
        assertEquals(R.drawable.star_gold_96dp, star(done(a, 5), R.id.ratingview3));
        assertEquals(3, pref(P));
        // Repeating a completed difficult level leaves progress at 3.
        done(a, 3);
        assertEquals(3, pref(P));
    }

    @Test
    public void rateClockStartsOnFirstCompletionPromptsAfterADayThenResets() {
        long now = System.currentTimeMillis();
        EuropeQuizActivity a = quiz("easy");
        assertNotNull(a.interstitialAd);
        // The first completion only starts the clock: LAST_PROMPT is set to now and no prompt
        // appears, and the interstitial ad reference is cleared.
        done(a, 3);
        assertTrue(rater.getLong("LAST_PROMPT", 0) >= now);
        assertNull(frag(a, "tag"));
        assertNull(a.interstitialAd);
        done(a, 3);
        // Each completion is counted in LAUNCHES; after two it is 2, and there is still no prompt
        // within the day.
        assertEquals(2, rater.getInt("LAUNCHES", 0));
        assertNull(frag(a, "tag"));
        // Moving LAST_PROMPT back one day plus 1 ms makes the next completion prompt, reset
        // LAUNCHES to 0 and restart the clock, and this time the ad reference is kept.
        rater.edit().putLong("LAST_PROMPT", now - 86_400_001).commit();
        done(a = quiz("easy"), 3);
        assertTrue(frag(a, "tag") instanceof RateAppDialog);
        assertEquals(0, rater.getInt("LAUNCHES", -1));
        assertTrue(rater.getLong("LAST_PROMPT", 0) >= now);
        assertNotNull(a.interstitialAd);
        // With DO_NOT_SHOW_AGAIN set, an old LAST_PROMPT no longer leads to a prompt.
        rater.edit().putLong("LAST_PROMPT", 1).putBoolean("DO_NOT_SHOW_AGAIN", true).commit();
        done(a = quiz("easy"), 3);
        assertNull(frag(a, "tag"));
        assertNull(a.interstitialAd);
    }

    /**
     * Clearing the rater state and dating LAST_PROMPT to 1 ms after the epoch makes the next
     * completion show the prompt every time.
     */
    DialogFragment ratePrompt(EuropeQuizActivity a) {
        rater.edit().clear().putLong("LAST_PROMPT", 1).commit();
        done(a, 3);
        return frag(a, "tag");
    }

    @Test
    public void rateDialogYesOpensStoreLaterClosesNoStopsAsking() {
        EuropeQuizActivity a = quiz("easy");
        // Yes opens the store page and stops future prompts.
        press(ratePrompt(a), AlertDialog.BUTTON_POSITIVE);
        assertEquals("market://details?id=world.map.geography.quiz", shadowOf(a).getNextStartedActivity().getDataString());
        assertTrue(rater.getBoolean("DO_NOT_SHOW_AGAIN", false));
        assertNull(frag(a, "tag"));
        // Later only closes the prompt; because ratePrompt cleared the state, DO_NOT_SHOW_AGAIN is
        // false again.
        press(ratePrompt(a), AlertDialog.BUTTON_NEUTRAL);
        assertNull(frag(a, "tag"));
        assertFalse(rater.getBoolean("DO_NOT_SHOW_AGAIN", false));
        // No stops future prompts without opening anything.
        press(ratePrompt(a), AlertDialog.BUTTON_NEGATIVE);
        assertTrue(rater.getBoolean("DO_NOT_SHOW_AGAIN", false));
        // No app handles the store link: yes still closes the prompt.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        press(ratePrompt(a), AlertDialog.BUTTON_POSITIVE);
        assertNull(shadowOf(a).getNextStartedActivity());
        assertNull(frag(a, "tag"));
    }

    @Test
    public void gameOverTakesALifeQueuesTheNotifierAndItsButtonsWork() throws Exception {
        long now = System.currentTimeMillis();
        // A drop time of 1 is far in the past, so a game over with full lives must overwrite it
        // with the current time.
        sp.edit().putLong(DROP, 1).commit();
        EuropeQuizActivity a = quiz("easy");
        DialogFragment d = gameOver(a);
        assertEquals(4, pref(L));
        assertTrue(sp.getLong(DROP, 0) >= now);
        assertEquals(4, (int) a.gameViewModel.lives.getValue());
        // One missing life gives 601 000 ms; the other expected delays (1 201 000 for two and 3
        // 001 000 for five) fit missing lives times 600 000 ms plus 1 000 ms.
        assertEquals(601_000, delay());
        click(d, R.id.button_replay);
        assertTrue(a.isDestroyed() && !a.isFinishing());
        // Replay after game over does not take a second life.
        assertEquals(4, pref(L));
        click(gameOver(a = quiz("easy")), R.id.button_main_menu);
        assertTrue(a.isFinishing());
    }

    @Test
    public void lifeLossStopsAtZeroStoresDropTimeOnlyFromFullAndDelaysByMissingLives() throws Exception {
        long drop = System.currentTimeMillis() - 9000;
        // Lives are already below full, so the stored drop time 9 s ago must stay as is.
        sp.edit().putInt(L, 4).putLong(DROP, drop).commit();
        EuropeQuizActivity a = quiz("easy");
        gameOver(a);
        assertEquals(3, pref(L));
        assertEquals(drop, sp.getLong(DROP, 0));
        // With two lives missing the delay is 1 201 000 ms, even though 9 s have already passed
        // since the drop.
        assertEquals(1_201_000, delay());
        // At zero lives a game over keeps the count at 0 instead of going negative, and the delay
        // covers all five missing lives.
        sp.edit().putInt(L, 0).commit();
        gameOver(a);
        assertEquals(0, pref(L));
        assertEquals(0, (int) a.gameViewModel.lives.getValue());
        assertEquals(3_001_000, delay());
    }

    @Test
    public void outOfLivesShowsTheModelAndRefillsForNineCoins() throws Exception {
        // With one life left, game over drops lives to 0 and Replay then opens the out-of-lives
        // dialog instead of restarting.
        sp.edit().putInt(L, 1).commit();
        EuropeQuizActivity a = quiz("easy");
        click(gameOver(a), R.id.button_replay);
        DialogFragment d = frag(a, "OUT_OF_LIVES_DIALOG_TAG");
        assertEquals("0", text(d, R.id.tv_Lives));
        assertEquals("50", text(d, R.id.tv_Coins));
        assertEquals("10:00", text(d, R.id.tv_duration));
        // A drop 661 s ago plus the one-second tick restores one life and leaves about 539 s,
        // shown as 08:59; the dialog re-reads coins on the same tick.
        sp.edit().putLong(DROP, System.currentTimeMillis() - 661_000).putInt(C, 60).commit();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("1", text(d, R.id.tv_Lives));
        assertEquals("60", text(d, R.id.tv_Coins));
        assertEquals("08:59", text(d, R.id.tv_duration));
        // Queues notifier work under the unique name with a one-hour delay, so the test can check
        // that the refill cancels it.
        OneTimeWorkRequest pending = new OneTimeWorkRequest.Builder(FullOfLivesNotifierWorker.class)
                .setInitialDelay(Duration.ofHours(1)).build();
        wm.enqueueUniqueWork("UNIQUE_WORK_NAME_FULL_OF_LIVES_NOTIFIER_WORKER", ExistingWorkPolicy.REPLACE, pending);
        click(d, R.id.button_dialog_refill);
        // The refill sets lives to five and takes nine coins, 60 to 51.
        assertEquals(5, pref(L));
        assertEquals(51, pref(C));
        assertEquals(WorkInfo.State.CANCELLED, wm.getWorkInfoById(pending.getId()).get().getState());
        // Every notifier work item with the worker's tag must also be cancelled, not only the
        // unique one.
        for (WorkInfo w : wm.getWorkInfosByTag(FullOfLivesNotifierWorker.class.getName()).get()) {
            assertEquals(WorkInfo.State.CANCELLED, w.getState());
        }
        // After the next ticks the dialog shows the refilled values and an alert appears; pressing
        // its positive button closes the alert and removes the out-of-lives dialog.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals("5", text(d, R.id.tv_Lives));
        assertEquals("51", text(d, R.id.tv_Coins));
        AlertDialog full = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(full.isShowing());
        full.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertFalse(full.isShowing());
        assertNull(frag(a, "OUT_OF_LIVES_DIALOG_TAG"));
    }

    /**
     * Opens the out-of-lives dialog directly on a fresh quiz with zero lives and the given coins,
     * then presses refill.
     */
    DialogFragment outOfLives(int coins) {
        sp.edit().putInt(L, 0).putInt(C, coins).commit();
        EuropeQuizActivity a = quiz("easy");
        new OutOfLivesDialog().show(a.getSupportFragmentManager(), "OUT");
        DialogFragment d = frag(a, "OUT");
        click(d, R.id.button_dialog_refill);
        return d;
    }

    @Test
    public void refillNeedsNineCoinsElseOffersToBuy() {
        // Exactly nine coins is enough: lives go to five and coins to zero.
        outOfLives(9);
        assertEquals(5, pref(L));
        assertEquals(0, pref(C));
        // Eight coins refill nothing and leave both values untouched, opening the not-enough-coins
        // dialog instead.
        DialogFragment d = outOfLives(8);
        EuropeQuizActivity a = (EuropeQuizActivity) d.requireActivity();
        assertEquals(0, pref(L));
        assertEquals(8, pref(C));
        DialogFragment buy = frag(a, "NOT_ENOUGH_COINS_DIALOG_TAG");
        // The not-enough-coins dialog reuses the layout but hides its refill button.
        assertEquals(View.GONE, buy.getDialog().findViewById(R.id.button_dialog_refill).getVisibility());
        click(buy, R.id.button_buy_coins);
        assertNull(frag(a, "NOT_ENOUGH_COINS_DIALOG_TAG"));
        assertNotNull(frag(a, "ACQUIRE_FRAGMENT_DIALOG_TAG"));
        click(d, R.id.button_dialog_close);
        assertNull(frag(a, "OUT"));
    }

    /**
     * Plays a game over to queue the notifier, marks its delay as met so it runs inline, reads its
     * final state, then prunes finished work.
     */
    WorkInfo runNotifier(EuropeQuizActivity a) throws Exception {
        gameOver(a);
        UUID id = wm.getWorkInfosByTag(FullOfLivesNotifierWorker.class.getName()).get().get(0).getId();
        WorkManagerTestInitHelper.getTestDriver(app).setInitialDelayMet(id);
        idle();
        WorkInfo w = wm.getWorkInfoById(id).get();
        wm.pruneWork().getResult().get();
        return w;
    }

    @Test
    public void notifierPostsFullOfLivesOnlyWithPermission() throws Exception {
        NotificationManager nm = app.getSystemService(NotificationManager.class);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        EuropeQuizActivity a = quiz("easy");
        assertEquals(WorkInfo.State.SUCCEEDED, runNotifier(a).getState());
        // Notification id 13579 on the full-of-lives channel, whose tap intent opens the main
        // menu.
        Notification n = shadowOf(nm).getNotification(13579);
        assertEquals("FULL_OF_LIVES_NOTIFICATION_CHANNEL", n.getChannelId());
        assertEquals(MainMenuActivity.class.getName(),
                shadowOf(n.contentIntent).getSavedIntent().getComponent().getClassName());
        nm.cancelAll();
        // Without the permission the worker still succeeds but posts nothing.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.POST_NOTIFICATIONS);
        assertEquals(WorkInfo.State.SUCCEEDED, runNotifier(a).getState());
        assertEquals(0, shadowOf(nm).size());
    }
}
