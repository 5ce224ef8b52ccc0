/*
 * Hosts a quiz page in a full-screen WebView and links it to native lives, coins, billing, dialogs
 * and ads. Subclasses set url, region and difficulty before calling onCreate, because onCreate
 * appends the sound setting to url, loads the page and seeds the GameViewModel. The page calls
 * back through the AndroidInterface bridge: onGameOver and onLevelCompleted show dialogs, store
 * progress and post an interstitial to the UI thread. Billing is torn down in onStop and rebuilt
 * in onRestart, while onResume restarts the lives timer and runs a billing task when the manager
 * reports code 0.
 */
package world.map.geography.quiz;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

import com.google.android.gms.ads.AdRequest;

import androidx.appcompat.app.AppCompatActivity;

import web.QuizWebViewClient;

import java.util.Locale;


import com.google.android.gms.ads.interstitial.InterstitialAd;

import acquire.SkuAdapter;

import quiz.ui.LevelCompleteListener;
import quiz.ui.MainViewController;
import menu.MainHost;
import quiz.ui.NoOpAdCallback;
import quiz.ui.AdLoadCallback;
import quiz.ui.InterstitialShowTask;
import quiz.ui.LevelCompleteDialog;

import billing2.BillingManager;
import billing2.BillingHost;
import billing2.BillingTask;

import dialogs.NoticeDialogListener;
import dialogs.OutOfLivesDialog;
import dialogs.RateAppDialog;

import acquire.AcquireFragment;

import lives.GamePreferences;
import lives.GameViewModel;
import lives.LivesHelper;

public class BaseActivity extends AppCompatActivity implements LevelCompleteListener,
		BillingHost, MainHost, NoticeDialogListener {

	private static final String TAG = "BaseActivity";

	public LivesHelper livesHelper;
	public BillingManager billingHelper;

	public MainViewController billingClientHolder;

	public AcquireFragment acquireFragment;
	public GameViewModel gameViewModel;

	public InterstitialAd interstitialAd;

	public int longAnimTime;

	/**
	 * The base page ends in a question mark, and onCreate appends "&isSoundOn=...", so a subclass
	 * that replaces it must do so before super.onCreate.
	 */
	public String url = "file:///android_asset/w/world.html?";
	public WebView webView;
	public View contentView;
	public View loadingView;
	public AdView adView;


	/**
	 * onLevelCompleted uses this to build the progress key; it stays null unless a subclass sets
	 * it before super.onCreate.
	 */
	public String region = null;

	public String difficulty = null;

	public GamePreferences preferences;

	@Override
	public final AppCompatActivity getActivity() {
		return this;
	}

	/** Public, so BillingHost's onPause is met. */
	@Override
	public void onPause() {
		super.onPause();
	}

	@Override
	public final BillingManager getManager() {
		return billingHelper;
	}

	@Override
	public final GameViewModel getViewModel() {
		return gameViewModel;
	}

	@Override
	public final void onConnected() {
	}

	@Override
	public final void onDisconnected() {
	}

	@Override
	public final void onRefresh() {
	}

	@Override
	public final void onDialogDismissed() {
	}

	@Override
	public final void onPurchasesUpdated() {
		if (acquireFragment != null) {
			Log.d("AcquireFragment",
					"Looks like purchases list might have been updated - refreshing the UI");
			SkuAdapter adapter = acquireFragment.adapter;
			if (adapter != null) {
				adapter.notifyDataSetChanged();
			}
		}
	}

	@Override
	public final void openAcquireFragment() {
		Log.d(TAG, "openAcquireFragment");
		if (acquireFragment == null) {
			acquireFragment = new AcquireFragment();
		}
		// The fragment is shown only when not already attached. It is handed this host at once
		// only if billingHelper.responseCode is above -1; otherwise onAcquireFragmentReady hands
		// it over when called.
		if (acquireFragment == null || !acquireFragment.isAdded()) {
			acquireFragment.show(getSupportFragmentManager(), "ACQUIRE_FRAGMENT_DIALOG_TAG");
			if (billingHelper != null && billingHelper.responseCode > -1) {
				acquireFragment.onManagerReady(this);
			}
		}
	}

	@Override
	public final void onAcquireFragmentReady() {
		if (acquireFragment != null) {
			acquireFragment.onManagerReady(this);
		}
	}

	@Override
	public final void onBackPressed() {

		// Any loaded interstitial is shown before the normal back handling, so leaving the screen
		// also shows the ad.
		if (interstitialAd != null) {
			interstitialAd.show(this);
		} else {
			Log.d(TAG, "The interstitial ad wasn't ready yet.");
		}

		super.onBackPressed();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		// Window features must be requested before setContentView, so the title and fullscreen
		// settings come first.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		this.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);

		setContentView(R.layout.activity_main);

		billingClientHolder = new MainViewController(this);

		// After recreation the dialog fragment is found again by its tag, so openAcquireFragment
		// reuses it instead of showing a second copy.
		if (savedInstanceState != null) {
			acquireFragment = (AcquireFragment) getSupportFragmentManager().findFragmentByTag(
					"ACQUIRE_FRAGMENT_DIALOG_TAG");
		}

		billingHelper = new BillingManager(this, billingClientHolder.billingParameters);

		preferences = new GamePreferences(this, 24);

		contentView = findViewById(R.id.contentView);
		loadingView = findViewById(R.id.loadingView);
		adView = findViewById(R.id.adView);
		webView = findViewById(R.id.webview);

		longAnimTime = getResources()
				.getInteger(android.R.integer.config_longAnimTime);


		LinearLayout layoutForBannerAd = findViewById(R.id.layoutForBannerAd);

		DisplayMetrics displayMetrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
		// The banner slot height steps by screen height in dp. For example, 1080 px at density
		// 2.75 is about 393 dp, which falls in the first band and gives 37 dp, or 101 px.
		float heightDp = displayMetrics.heightPixels / displayMetrics.density;

		if (heightDp <= 400) {
			layoutForBannerAd.getLayoutParams().height = (int) (37 * displayMetrics.density);
		} else if (heightDp <= 720) {
			layoutForBannerAd.getLayoutParams().height = (int) (55 * displayMetrics.density);
		} else {
			layoutForBannerAd.getLayoutParams().height = (int) (95 * displayMetrics.density);
		}


		WebSettings webViewSettings = webView.getSettings();
		webViewSettings.setJavaScriptEnabled(true);

		// This exposes the @JavascriptInterface methods below to page scripts under the name
		// AndroidInterface, which only works because JavaScript was enabled above.
		webView.addJavascriptInterface(this, "AndroidInterface");

		webView.setWebViewClient(new QuizWebViewClient(1, this));

		boolean isSoundOn = ((SharedPreferences) preferences.sharedPreferences).getBoolean("is_sound_on", true);

		url += "&isSoundOn=" + isSoundOn;

		webView.loadUrl(url);

		gameViewModel = new ViewModelProvider(this).get(GameViewModel.class);
		// Lives and coins are passed 5 and 50 as fallbacks. The timer text starts empty so its
		// observer begins with a value.
		gameViewModel.lives.setValue(preferences.f("KEY_TOTAL_LIVES", 5));
		gameViewModel.coins.setValue(preferences.f("KEY_TOTAL_COINS", 50));
		gameViewModel.timeToNewLife.setValue("");

		gameViewModel.timeToNewLife.observe(this, new com.google.android.material.datepicker.j_2(8, this));

		livesHelper = new LivesHelper(this, gameViewModel);

		MobileAds.initialize(this, new NoOpAdCallback());

		AdRequest adRequestBanner = new AdRequest(new AdRequest.Builder());
		adView.loadAd(adRequestBanner);

		loadInterstitialAd();
	}


	private void loadInterstitialAd() {

		AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
		AdRequest adRequest = new AdRequest(adRequestBuilder);

		InterstitialAd.load(this,
				getString(R.string.admob_interstitial_id), adRequest,
				new AdLoadCallback(this));
	}


	@Override
	public final void onDestroy() {
		Log.d(TAG, "Destroying helper.");
		if (billingHelper != null) {
			billingHelper.destroy();
		}

		super.onDestroy();
	}

	/**
	 * Page scripts call this off the main thread, which is why the interstitial is posted with
	 * runOnUiThread. The out-of-lives dialog cannot be cancelled, so the player must answer it.
	 */
	@JavascriptInterface
	public void onGameOver() {
		DialogFragment newDialogFragment = new OutOfLivesDialog(3);

		newDialogFragment.setCancelable(false);

		newDialogFragment.show(getSupportFragmentManager(),
				"GAME_OVER_DIALOG_TAG");


		runOnUiThread(new InterstitialShowTask(this, 0));
	}


	@JavascriptInterface
	public void onLevelCompleted(int noOfStars) {

		// Progress is kept per region. For example, region "europe" uses the key
		// KEY_CURRENT_LEVEL_EUROPE, and the English locale keeps the case mapping independent of
		// the device language.
		String keyExtra = "KEY_CURRENT_LEVEL_" + region.toUpperCase(new Locale("en"));
		int currentLevel = preferences.f(keyExtra, 0);
		Log.d(TAG, "currentLevel before increment: " + currentLevel);

		int levelOfThisGameSession;
		// Difficulty maps to a session level: "difficult" gives 2, "medium" gives 1, and "easy" or
		// any other value gives 0.
		switch (difficulty.toLowerCase(new Locale("en"))) {
			case "difficult":
				levelOfThisGameSession = 2;
				break;
			case "medium":
				levelOfThisGameSession = 1;
				break;
			case "easy":
			default:
				levelOfThisGameSession = 0;
		}

		// Progress advances only when the session level is at or above the stored one, and it is
		// capped at 3. A stored 1 played on medium becomes 2, a stored 2 played on easy stays 2,
		// and a stored 3 played on difficult rises to 4 and is clamped back to 3.
		if (levelOfThisGameSession >= currentLevel) {

			currentLevel++;

			if (currentLevel > 3) {
				currentLevel = 3;
			}

			preferences.i(keyExtra, currentLevel);
		}

		Log.d(TAG, "currentLevel: " + currentLevel + " levelOfThisGameSession: " + levelOfThisGameSession + " key: " + keyExtra);

		//show level complete popover

		LevelCompleteDialog levelCompleteDialog = new LevelCompleteDialog();

		Bundle bundle = new Bundle();
		bundle.putInt("KEY_NO_OF_STARS", noOfStars);
		levelCompleteDialog.setCancelable(false);
		levelCompleteDialog.setArguments(bundle);
		levelCompleteDialog.show(getSupportFragmentManager(), "LEVEL_COMPLETE_DIALOG_TAG");

		RateAppDialog rateAppDialogFragment = new RateAppDialog();
		rateAppDialogFragment.setCancelable(false);

		bundle = new Bundle();
		bundle.putString("content", getString(R.string.would_you_like_to_rate_5_stars_for_this_app));
		rateAppDialogFragment.setArguments(bundle);

		// The rate prompt state lives in its own preferences file, separate from GamePreferences.
		final SharedPreferences prefs = getSharedPreferences("APP_RATER.txt", MODE_PRIVATE);
		final SharedPreferences.Editor editor = prefs.edit();
		long currentTime = System.currentTimeMillis();
		long lastPrompt = prefs.getLong("LAST_PROMPT", 0);

		// If it's the first launch, save the current timestamp.
		if (lastPrompt == 0) {
			// Seeding the timestamp on the first run means the earliest prompt comes a full day
			// later, not on the first completed level.
			lastPrompt = currentTime;
			editor.putLong("LAST_PROMPT", lastPrompt);
		}

		// Prompt at most once every 24 hours.
		if (!prefs.getBoolean("DO_NOT_SHOW_AGAIN", false)) {

			// Save the new launch count.
			int launchCount = 1 + prefs.getInt("LAUNCHES", 0);

			// Check to see if we should show the prompt.
			boolean shouldShowRateAppPrompt = launchCount > 0 && (currentTime > lastPrompt + 86400000);

			// The count is written even when no prompt follows, but it only reaches storage
			// through the apply further down.
			editor.putInt("LAUNCHES", launchCount);


			if (shouldShowRateAppPrompt) {

				// Reset the launch count and last prompt timestamp.
				editor.putInt("LAUNCHES", 0);
				editor.putLong("LAST_PROMPT", System.currentTimeMillis());
				editor.apply();

				final FragmentManager fm = getSupportFragmentManager();
				FragmentTransaction ft = fm.beginTransaction();
				// Container id ZERO_INT (0) adds the dialog fragment without placing it in a view.
				// Allowing state loss stops the commit from throwing if the activity state was
				// already saved when the page called in.
				ft.add(ZERO_INT, rateAppDialogFragment, "tag");
				ft.commitAllowingStateLoss();

				// Returning here skips the interstitial, so one call never queues both the rate
				// dialog and an ad. The level-complete dialog is shown in either case.
				return;
			}
		}


		// Commit changes if anything was updated.
		editor.apply();

		// This is reached only when no rate prompt was added. The ad is posted to the UI thread
		// because this bridge method runs off it.
		runOnUiThread(new InterstitialShowTask(this, 1));
	}

	@Override
	public final void onRestart() {

		super.onRestart();
		// onStop destroys the billing manager, so a fresh one is built here from the same
		// parameters.
		billingHelper = new BillingManager(this, billingClientHolder.billingParameters);
	}

	@Override
	public final void onResume() {

		super.onResume();

		// Stopping first keeps a running timer from being started twice. The helper is recreated
		// if it is missing.
		if (livesHelper != null) {
			livesHelper.stopTimer();
		} else {
			livesHelper = new LivesHelper(this, gameViewModel);
		}

		livesHelper.startTimer();

		// The billing task runs only when the manager has reported response code 0.
		if (billingHelper != null && billingHelper.responseCode == 0) {
			billingHelper.runWhenReady(new BillingTask(billingHelper, 2));
		}

	}

	@Override
	public final void onStop() {

		super.onStop();

		// The lives timer pauses while the screen is hidden and is started again in onResume.
		livesHelper.stopTimer();

		if (billingHelper != null) {
			billingHelper.destroy();
		}
	}

	public static final int ZERO_INT = 0;

}
