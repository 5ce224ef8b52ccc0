/*
 * Main menu screen that sends taps to the explore screen or to one of two quiz modes, blocks the
 * quizzes when the stored lives count is 0 or below, and hosts the billing purchase dialog.
 * onCreate creates notification channels, opens a URL passed in the launching intent's extras,
 * sets up preferences and a GameViewModel whose lives, coins and timeToNewLife values are
 * observed, then starts ads and a bounce animation on the country-quiz button. The lives timer in
 * livesHelper is restarted on resume and in zeroGoldsAndLives and stopped on stop. The
 * BillingManager is destroyed on stop and on destroy and rebuilt on restart, and acquireFragment
 * gets the manager from openAcquireFragment only once responseCode is above -1.
 */
package world.map.geography.quiz;

import android.animation.AnimatorInflater;
import android.animation.AnimatorSet;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.util.Patterns;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.webkit.URLUtil;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ToggleButton;

import acquire.AcquireFragment;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;

import billing2.BillingHost;
import billing2.BillingManager;
import billing2.BillingTask;

import channels.ChannelCompat;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.internal.measurement.b7_2;
import com.google.android.material.datepicker.j_2;

import dialogs.NoticeDialogListener;
import dialogs.OutOfLivesDialog;

import listeners.ClickListener;

import lives.GamePreferences;
import lives.GameViewModel;
import lives.LivesHelper;

import menu.MainHost;
import quiz.ui.MainViewController;
import quiz.ui.NoOpAdCallback;
import quiz.ui.PulseAnimationListener;
import quiz.ui.SoundToggleListener;

import observers.ValueObserver;

import acquire.SkuAdapter;

import androidx.lifecycle.ViewModelProvider;

import world.map.geography.quiz.classes.FullOfLivesNotifierWorker;

public class MainMenuActivity extends AppCompatActivity implements BillingHost, MainHost, NoticeDialogListener {

    public static final int DEFAULT_FLAG = 0;

    /**
     * setCancelable(false) means back presses and taps outside cannot dismiss the dialog, so the
     * player has to answer it through its own buttons.
     */
    public final void showOutOfLivesDialog() {
        DialogFragment dialog = new OutOfLivesDialog();
        dialog.setCancelable(false);
        dialog.show(getSupportFragmentManager(), "OUT_OF_LIVES_DIALOG_TAG");
    }

    /**
     * Any failure to open the developer page, such as no activity handling ACTION_VIEW for the
     * URI, is caught and printed, so the menu stays open.
     */
    public void btnDownloadGameClicked(View view) {
        Uri uri;

        try {
            uri = Uri.parse("https://play.google.com/store/apps/developer?id=Sample+Studio");
            startActivity(new Intent(Intent.ACTION_VIEW,uri));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * One click handler serves three buttons, chosen by view id. Each quiz button compares
     * prefs.f("KEY_TOTAL_LIVES", 5) against 0. At 0 or below it shows the out-of-lives dialog.
     * Otherwise it starts ItemListActivity with KEY_GAME_MODE set to 0 for the country quiz or 1
     * for the capitals quiz.
     */
    public void btnStartClicked(View view) {
        if (view.getId() == R.id.btnExplore) {
            startActivity(new Intent(this, ExploreActivity.class));
        } else if (view.getId() == R.id.btnCountryQuiz) {
            int mLivesLeft = prefs.f("KEY_TOTAL_LIVES", 5);
            if (mLivesLeft <= 0){
                showOutOfLivesDialog();
            }
            else {
                // game mode 0: country quiz
                Intent i = new Intent(this, ItemListActivity.class);
                i.putExtra("KEY_GAME_MODE", 0);
                startActivity(i);
            }
        } else if (view.getId() == R.id.btnCapitalsQuiz) {
            int mLivesLeft = prefs.f("KEY_TOTAL_LIVES", 5);
            if (mLivesLeft <= 0){
                showOutOfLivesDialog();
            }
            else {
                Intent i = new Intent(this, ItemListActivity.class);
                i.putExtra("KEY_GAME_MODE", 1);
                startActivity(i);
            }
        }
    }


    /**
     * Rebuilt in onRestart and destroyed in both onStop and onDestroy, so each visible period of
     * the activity uses a fresh manager.
     */
    public BillingManager billingHelper;
    /**
     * Supplies the billingParameters for every BillingManager this activity builds, so it must be
     * set before the first one is created.
     */
    public MainViewController configHolder;

    public ToggleButton soundToggle;
    public TextView livesText;
    public TextView timeToNewLifeText;
    public TextView coinsText;

    /**
     * Created in onCreate before any click handler can run. The handlers and onCreate read and
     * write KEY_TOTAL_LIVES and KEY_TOTAL_COINS through it.
     */
    public GamePreferences prefs;


    /**
     * Comes from ViewModelProvider, so it outlives configuration changes, but onCreate still
     * reseeds lives and coins from prefs every time.
     */
    public GameViewModel livesViewModel;
    public LivesHelper livesHelper;
    /**
     * Started in onCreate and onResume and cancelled in onStop, so it runs only while the menu is
     * visible.
     */
    public AnimatorSet set;

    @Override
    public final BillingManager getManager() {
        return billingHelper;
    }
    /**
     * Only redraws the list in an open purchase dialog. Nothing happens when the dialog or its
     * adapter has not been created yet.
     */
    @Override
    public final void onPurchasesUpdated() {

        AcquireFragment fragment = acquireFragment;
        if (fragment != null) {
            Log.d("AcquireFragment", "Looks like purchases list might have been updated - refreshing the UI");
            SkuAdapter adapter = fragment.adapter;
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }
    }
    @Override
    public final void onConnected() {

    }
    @Override
    public final void onDisconnected() {

    }

    /**
     * Kept in a field so that repeated calls reuse one dialog instance. After recreation, onCreate
     * looks it up again by tag.
     */
    public AcquireFragment acquireFragment;
    /**
     * Returns early when the dialog is already added, so repeated coin taps never show it twice.
     * The manager is handed over here only when responseCode is above -1. onAcquireFragmentReady
     * is the other place that hands it over.
     */
    @Override
    public final void openAcquireFragment() {
        Log.d("MainMenuActivity", "openAcquireFragment");

        if (acquireFragment == null) {
            Log.d("MainMenuActivity", "AcquireFragment is null. Creating a new one...");
            acquireFragment = new AcquireFragment();
        }

        if (acquireFragment != null && acquireFragment.isAdded()) return;
        acquireFragment.show(getSupportFragmentManager(), "ACQUIRE_FRAGMENT_DIALOG_TAG");

        // Now we're good to go with setting up the fragment
        if (billingHelper != null && billingHelper.responseCode > -1) {
            acquireFragment.onManagerReady(this);
        }
    }



    @Override
    public final void onAcquireFragmentReady() {
        AcquireFragment fragment = acquireFragment;
        if (fragment != null) {
            fragment.onManagerReady(this);
        }
    }
    @Override
    public final void onRefresh() {

    }
    @Override
    public final void onDialogDismissed() {

    }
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
    public final GameViewModel getViewModel() {
        return livesViewModel;
    }



    /**
     * Sets coins, lives or both to 0 in prefs and in the view model, depending on the tapped
     * button. prefs.k receives the current time only on the two paths that zero lives. After any
     * button, the lives timer is stopped and started again, or created first when livesHelper is
     * null.
     */
    public void zeroGoldsAndLives(View view) {
        if (view.getId() == R.id.btn0All) {
            prefs.i("KEY_TOTAL_COINS", 0);
            prefs.i("KEY_TOTAL_LIVES", 0);
            livesViewModel.lives.setValue(0);
            livesViewModel.coins.setValue(0);
            prefs.k(System.currentTimeMillis());
        }
        else if (view.getId() == R.id.btn0Lives){
            prefs.i("KEY_TOTAL_LIVES", 0);
            livesViewModel.lives.setValue(0);
            prefs.k(System.currentTimeMillis());
        }
        else if (view.getId() == R.id.btn0Gold){
            prefs.i("KEY_TOTAL_COINS", 0);
            livesViewModel.coins.setValue(0);
        }
        if (livesHelper != null){
            livesHelper.stopTimer();
        }
        else {
            livesHelper = new LivesHelper(this, livesViewModel);
        }
        livesHelper.startTimer();
    }

    /**
     * Coins open the purchase dialog. Lives show the out-of-lives dialog at 0 or below; otherwise
     * a non-cancelable alert says lives remain, and its OK button uses ClickListener(3, this).
     */
    public void livesOrCoinsClicked(View view) {
        Log.d("MainMenuActivity","livesOrCoinsClicked");
        if (view.getId() == R.id.btnCoins) {
            openAcquireFragment();
        }
        else if (view.getId() == R.id.btnLives) {
            int mLivesLeft = prefs.f("KEY_TOTAL_LIVES", 5);
            if (mLivesLeft <= 0){
                showOutOfLivesDialog();
            }
            else {
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                String message = getString(R.string.you_still_have_lives__keep_playing);

                builder.setMessage(message);
                builder.setCancelable(false);
                builder.setPositiveButton(android.R.string.ok, new ClickListener(3, this));
                builder.create().show();
            }


        }
    }


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // requestWindowFeature has to be called before setContentView, or the framework throws.
        // The fullscreen flags hide the status bar.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
        setContentView(R.layout.activity_main_menu);
        // Notification channels exist only from API 26. Creating a channel that already exists
        // just updates its name and description, so this can run on every launch.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Create the NotificationChannel
            String name = FullOfLivesNotifierWorker.channelName;
            String description = FullOfLivesNotifierWorker.channelDescription;
            ChannelCompat.prepare();
            NotificationChannel channel = ChannelCompat.createLivesChannel(name);
            channel.setDescription(description);
            NotificationManager notificationManager = getSystemService(NotificationManager.class);
            notificationManager.createNotificationChannel(channel);
        }

        // A second channel, for the default FCM channel id, built from string resources.
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.O)
        {
            String channelId  = getString(R.string.fcm_default_channelId);
            String channelName = getString(R.string.fcm_default_channelName);
            String channelDescription = getString(R.string.fcm_default_channelDescription);
            ChannelCompat.prepare();
            NotificationChannel mChannel = ChannelCompat.createChannel(channelId, channelName);
            mChannel.setDescription(channelDescription);
            NotificationManager notifManager = getSystemService(NotificationManager.class);
            notifManager.createNotificationChannel(mChannel);
        }

        Bundle extras = getIntent().getExtras();

        Log.d("MainMenuActivity", "Checking intent...");
        // A URL extra is opened in a viewer only when it is non-null and passes both
        // URLUtil.isValidUrl and the Patterns.WEB_URL match. Any other value is ignored, and a
        // failure to launch is printed.
        if(extras != null) {
            Log.d("MainMenuActivity", "Intent extras are not null...");
            String key = "URL";
            if (extras.containsKey(key)) {
                Log.d("MainMenuActivity", "Intent extras contain " +
                        "the key: "+key +"...");
                String value = extras.getString(key);
                Log.d("MainMenuActivity", "Intent extras " +
                        ""+key+" is: "+value);
                if (value != null && URLUtil.isValidUrl(value)
                        && Patterns.WEB_URL.matcher(value).matches()) {
                    Uri uri;

                    try {
                        uri = Uri.parse(value);
                        startActivity(new Intent(Intent.ACTION_VIEW, uri));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

            }
        }





        configHolder = new MainViewController(this);

        // After recreation the fragment manager already holds any purchase dialog that was
        // showing. It is found by the same tag openAcquireFragment uses, so no second instance is
        // created.
        if (savedInstanceState != null) {
            acquireFragment = (AcquireFragment) getSupportFragmentManager()
                    .findFragmentByTag("ACQUIRE_FRAGMENT_DIALOG_TAG");
        }

        // configHolder is created first because its billingParameters are passed in here.
        billingHelper = new BillingManager(this, configHolder.billingParameters);
        adView = (AdView) findViewById(R.id.adView);



        ImageView ImageViewLogo = (ImageView) findViewById(R.id.imageViewLogo);
        soundToggle = (ToggleButton) findViewById(R.id.btnSound);
        livesText = (TextView) findViewById(R.id.tv_totalLives);
        timeToNewLifeText = (TextView) findViewById(R.id.tv_timeToNewLife);
        coinsText = (TextView) findViewById(R.id.tv_totalCoins);

        prefs = new GamePreferences(this, 24);
        // Sound defaults to on when is_sound_on was never stored. The listener is attached only
        // after setChecked, so the initial state does not fire it.
        soundToggle.setChecked(((SharedPreferences) prefs.sharedPreferences).getBoolean("is_sound_on", true));
        soundToggle.setOnCheckedChangeListener(new SoundToggleListener(this));

        // The same default of 50 coins is passed here and to the view model below, so the text and
        // the LiveData start out agreeing.
        coinsText.setText(""
                + prefs.f("KEY_TOTAL_COINS", 50));
        livesViewModel = new ViewModelProvider(this)
                .get(GameViewModel.class);

        livesViewModel.lives.setValue(
                prefs.f("KEY_TOTAL_LIVES", 5));

        livesViewModel.coins.setValue(
                prefs.f("KEY_TOTAL_COINS", 50));

        // These observers are tied to this activity's lifecycle, so they get updates only while it
        // is active and are removed when it is destroyed.
        livesViewModel.coins.observe(this, new ValueObserver(12, this));

        livesViewModel.lives.observe(this, new b7_2(12,this));

        livesViewModel.timeToNewLife.observe(this, new j_2(9,this));
        // Built once here, so onStop can call stopTimer without a null check.
        livesHelper = new LivesHelper(this, livesViewModel);

        MobileAds.initialize(this, new NoOpAdCallback());


        AdRequest.Builder builder = new AdRequest.Builder();

        AdRequest adRequest = new AdRequest(builder);


        adView.loadAd(adRequest);

        // The inflated bounce set targets the country-quiz button, and PulseAnimationListener is
        // attached before the first start.
        set = (AnimatorSet) AnimatorInflater.loadAnimator(getApplicationContext(), R.animator.bounce);
        set.setInterpolator(new AccelerateDecelerateInterpolator());
        set.setTarget(findViewById(R.id.btnCountryQuiz));
        set.addListener(new PulseAnimationListener(this));
        set.start();
    }
    public AdView adView;
    @Override
    public final void onDestroy() {
        Log.d("MainMenuActivity", "onDestroy");
        Log.d("MainMenuActivity", "Destroying helper.");
        if (billingHelper != null) {
            billingHelper.destroy();
        }
        super.onDestroy();
    }

    @Override
    public final void onRestart() {
        Log.d("MainMenuActivity", "onRestart");

        super.onRestart();

        // onStop destroyed the previous manager, so a new one is built when the activity returns
        // from the stopped state.
        billingHelper = new BillingManager(this, configHolder.billingParameters);
    }
	
	@Override
    public final void onBackPressed(){
        super.onBackPressed();
    }

    @Override
    public final void onResume() {
        Log.d("MainMenuActivity", "onResume");
        super.onResume();
        // Restarts the bounce that onStop cancelled, then restarts the lives timer.
        // BillingTask(billingHelper, 2) is queued through runWhenReady only when responseCode is
        // exactly 0.
        set.start();
        if (livesHelper != null){
            livesHelper.stopTimer();
        }
        else {
            livesHelper = new LivesHelper(this, livesViewModel);
        }
        livesHelper.startTimer();

        if (billingHelper != null && billingHelper.responseCode == 0){
            billingHelper.runWhenReady(new BillingTask(billingHelper, 2));
        }
    }

    @Override
    public final void onStop() {
        Log.d("MainMenuActivity", "onStop");
        super.onStop();
        // The animation and the timer are halted while the menu is hidden, and the billing manager
        // is released until onRestart builds another.
        set.cancel();

        livesHelper.stopTimer();

        if (billingHelper != null) {
            billingHelper.destroy();
        }
    }

}
