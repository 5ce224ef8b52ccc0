/*
 * Robolectric tests for the level list, the web-based quiz screens and MMSActivity's test buttons.
 * The list tests seed "KEY_CURRENT_LEVEL_<REGION>" values and read each row's lock state as a
 * 28-character string, one character per row. The quiz tests check the asset URL each screen hands
 * to its WebView, confirm that the file exists in the app's assets, and call onLevelCompleted to
 * see where progress is stored. The class runs at a height of 2000 dp, so every list row is laid
 * out and has a view holder.
 */
package world.map.geography.quiz;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The level list, the quiz screens with their pages, and MMSActivity. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class QuizScreensTest {
    final Context ctx = RuntimeEnvironment.getApplication();

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Writes the progress level for a region in upper case, the form used in the stored key.
     */
    void store(String region, int level) {
        ctx.getSharedPreferences("sharedpref.txt", 0).edit().putInt("KEY_CURRENT_LEVEL_" + region, level).commit();
    }

    <T extends Activity> T start(Class<T> c, Intent i) {
        // Uses the activity's plain intent when none is given, then drains the looper so posted
        // work is done before asserting.
        T a = Robolectric.buildActivity(c, i == null ? new Intent(ctx, c) : i).setup().get();
        idle();
        return a;
    }

    /**
     * Returns null unless the row is laid out, which is why the class asks for a tall screen.
     */
    static View row(Activity list, int i) {
        return ((RecyclerView) list.findViewById(R.id.item_list)).findViewHolderForAdapterPosition(i).itemView;
    }

    static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    /** 'L' for a locked row (disabled, dimmed, lock shown), 'o' for an open one. */
    static String locks(Activity list) {
        StringBuilder s = new StringBuilder();
        for (int i = 0; i < 28; i++) {
            View r = row(list, i);
            boolean locked = !r.isEnabled();
            // A locked row also has its text dimmed to 0.3 alpha and its lock icon shown; an open
            // row is fully opaque with the lock hidden.
            assertEquals(locked ? 0.3f : 1f, r.findViewById(R.id.id_text).getAlpha(), 0);
            assertEquals(locked ? 0.3f : 1f, r.findViewById(R.id.content).getAlpha(), 0);
            assertEquals(locked ? View.VISIBLE : View.GONE, r.findViewById(R.id.imageViewLock).getVisibility());
            s.append(locked ? 'L' : 'o');
        }
        return s.toString();
    }

    String url(Activity a) {
        return shadowOf((WebView) a.findViewById(R.id.webview)).getLastLoadedUrl();
    }

    /** The url is a file in the app's assets. */
    void assertPageExists(String url) throws Exception {
        // Strips the asset prefix and the query; open throws if the file is absent, which fails
        // the test.
        String path = url.substring("file:///android_asset/".length(), url.indexOf('?'));
        ctx.getAssets().open(path).close();
    }

    @Test
    public void listShowsTwentyEightRowsWithNamesImagesAndLocks() throws Exception {
        ItemListActivity list = start(ItemListActivity.class, null);
        assertEquals(28, ((RecyclerView) list.findViewById(R.id.item_list)).getAdapter().getItemCount());
        View first = row(list, 0);
        assertEquals("Africa", text(first, R.id.id_text));
        assertEquals("Easy", text(first, R.id.content));
        assertEquals("Medium", text(row(list, 1), R.id.content));
        assertEquals("Difficult", text(row(list, 2), R.id.content));
        assertEquals("Elimination", text(row(list, 3), R.id.content));
        assertEquals("World", text(row(list, 24), R.id.id_text));
        // Rows come in blocks of four per region: Easy, Medium, Difficult and Elimination. With
        // nothing stored only each region's Easy row is open, and the last block, World, is fully
        // locked.
        assertEquals("oLLLoLLLoLLLoLLLoLLLoLLLLLLL", locks(list));
        // Glide decodes off the main thread and delivers on the main looper.
        ImageView image = first.findViewById(R.id.imageViewItem);
        for (long end = System.currentTimeMillis() + 10000; image.getDrawable() == null
                && System.currentTimeMillis() < end; idle()) {
            Thread.sleep(10);
        }
        assertTrue(((BitmapDrawable) image.getDrawable()).getBitmap()
                .sameAs(BitmapFactory.decodeResource(list.getResources(), R.drawable.africa_easy)));
    }

    @Test
    public void lockRulesFollowStoredLevelsAndWorldNeedsAllSixAtTwo() {
        // A stored level n opens the first n+1 rows of that region, so Asia at 3 also opens
        // Elimination. World stays locked while Africa is at 1, even though World itself is stored
        // as 1.
        store("AFRICA", 1);
        store("ASIA", 3);
        store("EUROPE", 2);
        store("NORTHAMERICA", 2);
        store("OCEANIA", 2);
        store("SOUTHAMERICA", 2);
        store("WORLD", 1);
        assertEquals("ooLLoooooooLoooLoooLoooLLLLL", locks(start(ItemListActivity.class, null)));
        // Once Africa reaches 2 all six regions are at least 2, and World opens its first two rows
        // from its own level 1.
        store("AFRICA", 2);
        assertEquals("oooLoooooooLoooLoooLoooLooLL", locks(start(ItemListActivity.class, null)));
    }

    @Test
    public void tappingAnOpenRowStartsTheQuizAndClosesTheList() {
        store("AFRICA", 3);
        ItemListActivity list = start(ItemListActivity.class,
                new Intent(ctx, ItemListActivity.class).putExtra("KEY_GAME_MODE", 1));
        // Row 3 is Africa's Elimination row; it starts the quiz at difficult with the elimination
        // flag set and passes the list's game mode through.
        row(list, 3).performClick();
        Intent i = shadowOf(list).getNextStartedActivity();
        assertEquals(EuropeQuizActivity.class.getName(), i.getComponent().getClassName());
        assertEquals("africa", i.getStringExtra("KEY_REGION"));
        assertEquals("difficult", i.getStringExtra("KEY_DIFFICULTY"));
        assertEquals(1, i.getIntExtra("KEY_GAME_MODE", -1));
        assertTrue(i.getBooleanExtra("KEY_IS_ELIMINATION_MODE", false));
        assertTrue(list.isFinishing());
    }

    @Test
    public void quizScreenLoadsItsPageAndShowsItOnceLoaded() throws Exception {
        Intent in = new Intent(ctx, EuropeQuizActivity.class).putExtra("KEY_REGION", "europe")
                .putExtra("KEY_DIFFICULTY", "medium").putExtra("KEY_GAME_MODE", 1);
        EuropeQuizActivity a = start(EuropeQuizActivity.class, in);
        WebView web = a.findViewById(R.id.webview);
        assertEquals("file:///android_asset/w/index.html?continent=europe&difficulty=medium"
                + "&gameMode=1&isEliminationMode=false&isSoundOn=true", url(a));
        assertPageExists(url(a));
        View content = a.findViewById(R.id.contentView), loading = a.findViewById(R.id.loadingView);
        // Content stays hidden until the page finishes; after the fade, which lasts longAnimTime,
        // it is opaque and the loading view is gone.
        assertEquals(View.GONE, content.getVisibility());
        shadowOf(web).getWebViewClient().onPageFinished(web, url(a));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(a.longAnimTime + 1));
        assertEquals(View.VISIBLE, content.getVisibility());
        assertEquals(1f, content.getAlpha(), 0);
        assertEquals(View.GONE, loading.getVisibility());
    }

    @Test
    public void eachScreenLoadsItsUrlWithTheSoundFlagAndCompletesALevel() throws Exception {
        // Sound is stored off, so every screen's URL must end with isSoundOn=false.
        ctx.getSharedPreferences("sharedpref.txt", 0).edit().putBoolean("is_sound_on", false).commit();
        String w = "file:///android_asset/w/", off = "&isSoundOn=false";
        Object[][] cases = {
            {WorldQuizActivity.class, w + "index.html?" + off},
            {CapitalsQuizActivity.class, w + "index.html?continent=europe&difficulty=easy"
                    + "&isEliminationMode=false&gameMode=1" + off},
            {ExploreActivity.class, w + "world.html?" + off},
            {BaseActivity.class, w + "world.html?" + off}};
        for (Object[] c : cases) {
            // The cast is unchecked; every class listed extends BaseActivity, so the call is sound
            // at run time.
            BaseActivity a = start((Class<BaseActivity>) c[0], null);
            assertEquals(c[1], url(a));
            assertPageExists(url(a));
        }
        // Screens that set no region and difficulty from extras still record a completed level.
        start(WorldQuizActivity.class, null).onLevelCompleted(3);
        // The world quiz records its level under WORLD and the capitals quiz under EUROPE.
        start(CapitalsQuizActivity.class, null).onLevelCompleted(3);
        idle();
        assertEquals(1, ctx.getSharedPreferences("sharedpref.txt", 0).getInt("KEY_CURRENT_LEVEL_WORLD", 0));
        assertEquals(1, ctx.getSharedPreferences("sharedpref.txt", 0).getInt("KEY_CURRENT_LEVEL_EUROPE", 0));
    }

    @Test
    public void bannerRowHeightFollowsScreenHeightBands() {
        // Each pair is a screen height in dp and the banner row height expected at mdpi: 400 dp
        // gives 37, 720 gives 55 and 721 gives 95, so the middle band ends at 720.
        int[][] bands = {{400, 37}, {720, 55}, {721, 95}};
        for (int[] b : bands) {
            RuntimeEnvironment.setQualifiers("w320dp-h" + b[0] + "dp-mdpi");
            View banner = start(ExploreActivity.class, null).findViewById(R.id.layoutForBannerAd);
            assertEquals(b[1], banner.getLayoutParams().height);
        }
    }

    @Test
    public void mmsButtonsOpenTheirScreens() {
        MMSActivity m = start(MMSActivity.class, null);
        // NO_ID stands for a view with no matching button id, which is passed to the click handler
        // directly and opens Explore.
        int[] ids = {R.id.button1, R.id.button2, R.id.button3, R.id.button4, View.NO_ID};
        Class<?>[] opened = {MMSActivity.class, BaseActivity.class, WorldQuizActivity.class,
                EuropeQuizActivity.class, ExploreActivity.class};
        for (int i = 0; i < ids.length; i++) {
            if (ids[i] == View.NO_ID) m.onButtonsClicked(new View(m));
            else m.findViewById(ids[i]).performClick();
            assertEquals(opened[i].getName(), shadowOf(m).getNextStartedActivity().getComponent().getClassName());
        }
        // The fourth button gives no extras: the quiz opens Europe at easy and records its progress there.
        m.findViewById(R.id.button4).performClick();
        EuropeQuizActivity q = start(EuropeQuizActivity.class, shadowOf(m).getNextStartedActivity());
        assertEquals("file:///android_asset/w/index.html?continent=europe&difficulty=easy"
                + "&gameMode=0&isEliminationMode=false&isSoundOn=true", url(q));
        q.onLevelCompleted(3);
        idle();
        assertEquals(1, ctx.getSharedPreferences("sharedpref.txt", 0).getInt("KEY_CURRENT_LEVEL_EUROPE", 0));
    }
}
