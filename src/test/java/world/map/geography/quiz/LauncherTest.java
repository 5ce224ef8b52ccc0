/*
 * Launches whatever activity the manifest marks as the launcher, as a home screen would. It prints
 * the screen's visible text and checks the starting counts of 5 lives and 50 coins. The launcher
 * class is resolved by name from the launch intent, so the test follows the manifest rather than a
 * fixed class. print walks the view tree depth first and only writes output; the assertions read
 * views by id.
 */
package world.map.geography.quiz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.work.WorkManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app as a launcher does, from the manifest's launcher activity, and prints what the
 * screen shows. README: `mvn -q test -Dtest=LauncherTest`.
 */
@RunWith(RobolectricTestRunner.class)
public class LauncherTest {

    @Test
    public void launcherShowsFiveLivesAndFiftyCoins() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // This is null if the package declares no launcher activity.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Class<? extends Activity> launcher =
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        // setup takes the activity through the lifecycle until it is visible, so the views below
        // are laid out and filled.
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();

        System.out.println("Screen of " + launcher.getSimpleName() + ":");
        print(activity.getWindow().getDecorView());
        assertEquals("5", ((TextView) activity.findViewById(R.id.tv_totalLives)).getText().toString());
        assertEquals("50", ((TextView) activity.findViewById(R.id.tv_totalCoins)).getText().toString());
        // The game-over notifier gets WorkManager from the app, which initialises it on first use.
        assertNotNull(WorkManager.getInstance(activity));
    }

    static void print(View view) {
        // An invisible view hides its whole subtree, so its children are skipped as well.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            // Clickable text views are marked as buttons in the printout.
            String kind = view.isClickable() ? "[button] " : "";
            System.out.println("  " + kind + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
