/*
 * Drives the ad and item-detail screens under Robolectric. Two tests load a BaseActivity and let
 * the main looper run queued work. They then watch interstitial behaviour through messages logged
 * under the BaseActivity tag; adLog drains these, so each check sees only what happened since the
 * last clear. The third test starts the detail screen through the Detail subclass, which captures
 * the Up intent, and searches the window's view tree for the snackbar text.
 */
package world.map.geography.quiz;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.internal.ads.InterstitialAdImpl;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.snackbar.Snackbar;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowLog;

import quiz.ui.AdLoadCallback;
import quiz.ui.InterstitialShowTask;

@RunWith(RobolectricTestRunner.class)
public class AdsAndDetailTest {

    private static List<String> adLog() {
        List<String> out = new ArrayList<>();
        // Entries stay in ShadowLog until cleared, so clearing here keeps a later read from
        // repeating these messages.
        for (ShadowLog.LogItem i : ShadowLog.getLogsForTag("BaseActivity")) out.add(i.msg);
        ShadowLog.clear();
        return out;
    }

    private static boolean shows(View v, String text, boolean inSnackbar) {
        // Once a SnackbarLayout is entered the flag stays true for everything beneath it, so only
        // text inside a snackbar counts.
        inSnackbar |= v instanceof Snackbar.SnackbarLayout;
        // contentEquals compares against the CharSequence as it is, even when the view holds
        // styled text rather than a String.
        if (v instanceof TextView && inSnackbar && text.contentEquals(((TextView) v).getText())) return true;
        // The walk is depth first, and the first match anywhere ends it.
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
                if (shows(((ViewGroup) v).getChildAt(i), text, inSnackbar)) return true;
        return false;
    }

    @Test
    public void bannerAndInterstitialShownOnBackThenCleared() {
        // A MainMenuActivity's banner already has a request once setup returns.
        assertNotNull(Robolectric.buildActivity(MainMenuActivity.class).setup().get().adView.request);
        BaseActivity a = Robolectric.buildActivity(BaseActivity.class).setup().get();
        // Idling the main looper lets work posted during setup run before the ad fields are
        // checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(a.adView, a.findViewById(R.id.adView));
        assertNotNull(a.adView.request);
        InterstitialAdImpl ad = (InterstitialAdImpl) a.interstitialAd;
        assertEquals(a.getString(R.string.admob_interstitial_id), ad.adUnitId);
        // The interstitial carries the unit id from resources and has a full-screen callback set.
        assertNotNull(ad.adManager.fullScreenContentCallback);
        ShadowLog.clear();
        a.onBackPressed();
        // Back shows the ad and then dismisses it; afterwards the reference is cleared and the
        // activity finishes.
        assertEquals(List.of("The ad was shown.", "The ad was dismissed."), adLog());
        assertNull(a.interstitialAd);
        assertTrue(a.isFinishing());
    }

    @Test
    public void interstitialFailedClearsAndLaterShowsAreNotReady() {
        BaseActivity a = Robolectric.buildActivity(BaseActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        AdLoadCallback cb = new AdLoadCallback(a);
        // A failed load leaves no interstitial.
        cb.onAdFailedToLoad(new LoadAdError(3, "No fill"));
        assertNull(a.interstitialAd);
        ShadowLog.clear();
        new InterstitialShowTask(a, 0).run();
        new InterstitialShowTask(a, 1).run();
        // While none is loaded, both kinds of show task only log that the ad isn't ready.
        assertEquals(List.of("The interstitial ad wasn't ready yet.",
                "The interstitial ad wasn't ready yet."), adLog());
        // A later successful load stores the ad, so kind 1 shows it; dismissing clears it again.
        cb.onAdLoaded(new InterstitialAdImpl("unit"));
        assertNotNull(a.interstitialAd);
        ShadowLog.clear();
        new InterstitialShowTask(a, 1).run();
        assertEquals(List.of("The ad was shown.", "The ad was dismissed."), adLog());
        assertNull(a.interstitialAd);
    }

    /** Records Up, which Robolectric's system side ignores. */
    public static class Detail extends ItemDetailActivity {
        /**
         * Set by navigateUpTo, which returns true without starting any activity.
         */
        Intent up;
        @Override public boolean navigateUpTo(Intent i) { up = i; return true; }
    }

    @Test
    public void detailShowsItemUpGoesToListFabShowsSnackbar() {
        // item_id 2 selects the item whose title and detail text are asserted below.
        Intent i = new Intent(RuntimeEnvironment.getApplication(), ItemDetailActivity.class)
                .putExtra("item_id", "2");
        Detail a = Robolectric.buildActivity(Detail.class, i).setup().get();
        assertEquals("Countries",
                ((CollapsingToolbarLayout) a.findViewById(R.id.toolbar_layout)).getTitle().toString());
        assertEquals("Name the country shown on the map.",
                ((TextView) a.findViewById(R.id.item_detail)).getText().toString());

        View decor = a.getWindow().getDecorView();
        String msg = "Replace with your own detail action";
        assertFalse(shows(decor, msg, false));
        a.findViewById(R.id.fab).performClick();
        // The snackbar appears only after the main looper runs, which is why idle sits between the
        // click and the check.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shows(decor, msg, false));

        // The home item is handled and sends Up to the item list.
        assertTrue(a.onOptionsItemSelected(new RoboMenuItem(android.R.id.home)));
        assertEquals(ItemListActivity.class.getName(), a.up.getComponent().getClassName());
    }
}
