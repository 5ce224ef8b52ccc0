/*
 * Robolectric tests for MainMenuActivity that drive it through its buttons and the shared
 * "sharedpref.txt" preferences. Lives refill from a stored drop time measured on the wall clock,
 * so dropped() writes a drop time relative to now and then advances the main looper one second so
 * the menu's timer re-reads the values. shows() compares the lives, coins and countdown labels in
 * one string, so a failure shows all three at once. Each test builds its own activity with
 * start(), and the reset buttons and the timer are checked against both the labels and the stored
 * values.
 */
package world.map.geography.quiz;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.google.android.gms.ads.AdView;

import java.time.Duration;
import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import world.map.geography.quiz.classes.FullOfLivesNotifierWorker;

/** The main menu's jobs, run through MainMenuActivity and its layout's handlers. */
@RunWith(RobolectricTestRunner.class)
public class MainMenuTest {
    /**
     * Same preference keys the activity uses for lives, coins and the time a life was lost.
     */
    static final String LIVES = "KEY_TOTAL_LIVES", COINS = "KEY_TOTAL_COINS", DROP = "KEY_LIVES_DROP_TIME";
    ActivityController<MainMenuActivity> c;
    MainMenuActivity a;

    static SharedPreferences sp() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("sharedpref.txt", 0);
    }

    /**
     * Builds and fully sets up a new activity, replacing the previous one; a null intent gives the
     * default launch intent.
     */
    void start(Intent i) {
        c = Robolectric.buildActivity(MainMenuActivity.class, i).setup();
        a = c.get();
    }

    /** Stores lives that dropped agoMs ms ago (LivesHelper counts on the wall clock), then lets the timer tick. */
    static void dropped(int lives, long agoMs) {
        sp().edit().putInt(LIVES, lives).putLong(DROP, System.currentTimeMillis() - agoMs).commit();
        idle(1);
    }

    /**
     * Checks that the drop time was rewritten between t0 and now, which is how a reset or a clock
     * restart shows up.
     */
    static void droppedSince(long t0) {
        long d = sp().getLong(DROP, 0);
        assertTrue(d >= t0 && d <= System.currentTimeMillis());
    }

    String text(int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Joins the three labels so that one assertion covers lives, coins and countdown; an empty
     * countdown means lives are full.
     */
    void shows(String lives, String coins, String countdown) {
        assertEquals(lives + " " + coins + " " + countdown,
                text(R.id.tv_totalLives) + " " + text(R.id.tv_totalCoins) + " " + text(R.id.tv_timeToNewLife));
    }

    /**
     * Drains the looper after the click so posted dialogs and transactions are in place before
     * asserting.
     */
    void click(int id) {
        a.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void idle(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    Intent next(Class<?> screen) {
        Intent i = shadowOf(a).getNextStartedActivity();
        assertEquals(screen.getName(), i.getComponent().getClassName());
        return i;
    }

    void assertViews(Intent i, String url) {
        assertEquals(Intent.ACTION_VIEW, i.getAction());
        assertEquals(url, i.getDataString());
    }

    @Test
    public void openingShowsCountsSoundBannerChannelsAndPulse() {
        // Only created, not started, so the pulse set on the country-quiz button can be seen
        // already running from onCreate and a listener attached before it repeats.
        c = Robolectric.buildActivity(MainMenuActivity.class).create();
        a = c.get();
        assertSame(a.findViewById(R.id.btnCountryQuiz), ((ObjectAnimator) a.set.getChildAnimations().get(0)).getTarget());
        assertTrue(a.set.isRunning());
        int[] restarts = {0};
        a.set.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                restarts[0]++;
            }
        });
        c.start().postCreate(null).resume().visible();
        // Over 20 s of looper time the set restarts ten times and then stops.
        idle(20);
        assertFalse(a.set.isRunning());
        assertEquals(10, restarts[0]);
        // With no stored values the menu shows 5 lives, 50 coins and no countdown, and sound is
        // on.
        shows("5", "50", "");
        assertTrue(((ToggleButton) a.findViewById(R.id.btnSound)).isChecked());
        assertNotNull(((AdView) a.findViewById(R.id.adView)).request);
        assertNull(shadowOf(a).getNextStartedActivity());
        NotificationManager nm = a.getSystemService(NotificationManager.class);
        NotificationChannel lives = nm.getNotificationChannel("FULL_OF_LIVES_NOTIFICATION_CHANNEL");
        assertEquals(FullOfLivesNotifierWorker.channelName, lives.getName());
        assertEquals(FullOfLivesNotifierWorker.channelDescription, lives.getDescription());
        // The second channel is the one named by the fcm string resources.
        NotificationChannel fcm = nm.getNotificationChannel(a.getString(R.string.fcm_default_channelId));
        assertEquals(a.getString(R.string.fcm_default_channelName), fcm.getName());
        assertEquals(a.getString(R.string.fcm_default_channelDescription), fcm.getDescription());
    }

    @Test
    public void urlExtraOpensOnlyAValidWebUrl() {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), MainMenuActivity.class);
        // Reuses the same intent; putExtra replaces URL, so the second start sees only the invalid
        // string and opens nothing.
        start(i.putExtra("URL", "https://example.com/news"));
        assertViews(shadowOf(a).getNextStartedActivity(), "https://example.com/news");
        start(i.putExtra("URL", "not a url"));
        assertNull(shadowOf(a).getNextStartedActivity());
    }

    @Test
    public void soundSwitchIsStoredAndReadBack() {
        // Sound defaults to on, so the first click turns it off, a new activity reads that back,
        // and a second click turns it on again.
        start(null);
        click(R.id.btnSound);
        assertFalse(sp().getBoolean("is_sound_on", true));
        start(null);
        assertFalse(((ToggleButton) a.findViewById(R.id.btnSound)).isChecked());
        click(R.id.btnSound);
        assertTrue(sp().getBoolean("is_sound_on", false));
    }

    @Test
    public void buttonsOpenExploreTheQuizListsAndTheStorePage() {
        start(null);
        click(R.id.btnExplore);
        next(ExploreActivity.class);
        click(R.id.btnCountryQuiz);
        // Game mode 0 comes from the country quiz button and 1 from the capitals button.
        assertEquals(0, next(ItemListActivity.class).getIntExtra("KEY_GAME_MODE", -1));
        click(R.id.btnCapitalsQuiz);
        assertEquals(1, next(ItemListActivity.class).getIntExtra("KEY_GAME_MODE", -1));
        ArrayList<View> more = new ArrayList<>();
        // The more-games view is found by its visible text.
        a.getWindow().getDecorView().findViewsWithText(more, "More games", View.FIND_VIEWS_WITH_TEXT);
        more.get(0).performClick();
        assertViews(shadowOf(a).getNextStartedActivity(),
                "https://play.google.com/store/apps/developer?id=Sample+Studio");
    }

    @Test
    public void livesButtonAlertClosesByItsButtonAndCoinsOpenThePurchaseDialog() {
        // Default lives are full, so the lives button shows a plain alert that cannot be cancelled
        // by touching outside and closes only through its button.
        start(null);
        click(R.id.btnLives);
        AlertDialog d = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(d.isShowing());
        assertFalse(shadowOf(d).isCancelable());
        assertEquals(a.getString(R.string.you_still_have_lives__keep_playing),
                ((TextView) d.findViewById(android.R.id.message)).getText().toString());
        d.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(d.isShowing());
        click(R.id.btnCoins);
        assertTrue(a.acquireFragment.getDialog().isShowing());
    }

    @Test
    public void withNoLivesQuizzesAndLivesButtonShowTheOutOfLivesDialog() {
        sp().edit().putInt(LIVES, 0).commit();
        start(null);
        // With zero lives both quiz buttons and the lives button open the out-of-lives dialog;
        // each dialog is dismissed and the looper drained before the next click.
        for (int id : new int[] {R.id.btnCountryQuiz, R.id.btnCapitalsQuiz, R.id.btnLives}) {
            click(id);
            DialogFragment f = (DialogFragment) a.getSupportFragmentManager().findFragmentByTag("OUT_OF_LIVES_DIALOG_TAG");
            assertTrue(f.getDialog().isShowing());
            f.dismiss();
            idle(0);
        }
        assertNull(shadowOf(a).getNextStartedActivity());
        // Setting one life is enough for the country quiz button to open the list again.
        sp().edit().putInt(LIVES, 1).commit();
        click(R.id.btnCountryQuiz);
        next(ItemListActivity.class);
    }

    @Test
    public void resetAllZeroesBothAndStartsTheCountdown() {
        start(null);
        // Four lives lost 300 s ago; resetting all sets both values to zero and starts a full
        // 10:00 countdown from a new drop time.
        dropped(4, 300_000);
        long t0 = System.currentTimeMillis();
        click(R.id.btn0All);
        shows("0", "0", "10:00");
        assertEquals(0, sp().getInt(LIVES, -1) + sp().getInt(COINS, -1));
        droppedSince(t0);
    }

    @Test
    public void eachResetZeroesOnlyItsValueAndStoresTheDropTimeOnlyForLives() {
        start(null);
        dropped(4, 300_000);
        long drop = sp().getLong(DROP, 0);
        // Zeroing coins keeps lives at 4, the 05:00 countdown (600 s minus 300 s) and the old drop
        // time.
        click(R.id.btn0Gold);
        shows("4", "0", "05:00");
        assertEquals(4, sp().getInt(LIVES, 0));
        assertEquals(drop, sp().getLong(DROP, 0));
        sp().edit().putInt(COINS, 7).commit();
        long t0 = System.currentTimeMillis();
        // Zeroing lives stores a new drop time and restarts the countdown at 10:00, leaving the 7
        // coins.
        click(R.id.btn0Lives);
        shows("0", "7", "10:00");
        droppedSince(t0);
    }

    @Test
    public void livesRefillWhileTheMenuIsResumed() {
        start(null);
        // 1 250 000 ms since the drop is two full 600 000 ms periods, so 2 lives become 4 and 50
        // 000 ms remain, leaving 550 s shown as 09:10; the new count is saved too.
        dropped(2, 1_250_000);
        shows("4", "50", "09:10");
        assertEquals(4, sp().getInt(LIVES, 0));
        sp().edit().putInt(COINS, 80).commit();
        idle(1);
        assertEquals("80", text(R.id.tv_totalCoins));
        // While the menu is stopped nothing refills: 4 lives stay stored even though a full period
        // has passed.
        c.pause().stop();
        dropped(4, 600_000);
        assertEquals(4, sp().getInt(LIVES, 0));
        // On resume the pending life is added, reaching 5 and clearing the countdown.
        c.restart().start().resume();
        shows("5", "80", "");
        assertEquals(5, sp().getInt(LIVES, 0));
    }

    @Test
    public void refillCapsAtFiveCountsDownAndRestartsTheClockFromAFutureDrop() {
        start(null);
        // An hour is six periods, but lives stop at five.
        dropped(2, 3_600_000);
        shows("5", "50", "");
        assertEquals(5, sp().getInt(LIVES, 0));
        // 599 s since the drop leaves the one-second countdown; at 600 s a life is added and the
        // countdown starts again at 10:00.
        dropped(0, 599_000);
        shows("0", "50", "00:01");
        dropped(0, 600_000);
        shows("1", "50", "10:00");
        long t0 = System.currentTimeMillis();
        // A drop time in the future gains no lives; it is replaced with the current time and the
        // countdown shows 10:00.
        dropped(3, -60_000);
        shows("3", "50", "10:00");
        droppedSince(t0);
    }
}
