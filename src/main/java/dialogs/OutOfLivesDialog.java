/*
 * Shows a lives-and-coins dialog in one of three layouts picked by mode: out of lives (1), not
 * enough coins (2) or game over (3). onCreateDialog inflates one shared layout, fills the counters
 * and subscribes to the activity-scoped GameViewModel. In mode 3 it also takes away a life and
 * then either queues or cancels a FullOfLivesNotifierWorker under a unique work name. Every button
 * routes to onClick, where a refill spends 9 coins to restore 5 lives and runs a lives animation
 * whose end listener starts a coin animation. The host activity must implement
 * NoticeDialogListener, which onAttach checks before the dialog is built.
 */
package dialogs;

import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.work.ExistingWorkPolicy;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import com.google.android.gms.internal.measurement.b7_2;
import com.google.android.material.datepicker.j_2;

import java.util.concurrent.TimeUnit;

import lives.GamePreferences;
import lives.GameViewModel;

import world.map.geography.quiz.R;
import world.map.geography.quiz.classes.FullOfLivesNotifierWorker;

public class OutOfLivesDialog
        extends DialogFragment
        implements View.OnClickListener {
    public static final int DEFAULT_MODE = 0;
    public Button closeButton;
    public TextView coinsText;
    public TextView durationText;
    /**
     * Set in onAttach from the host context and used only by the buy-coins button.
     */
    public NoticeDialogListener listener;
    public TextView livesText;
    public GamePreferences livesStore;
    /**
     * Fixed at construction. Any value other than 2 or 3 keeps the layout as inflated, which is
     * the out-of-lives form.
     */
    public final int mode;
    public Button refillButton;
    public GameViewModel viewModel;

    // Empty constructor for OutOfLivesDialog, shows the out of lives dialog (mode = 1)
    public OutOfLivesDialog() {
        mode = 1;
    }

    // Dialog for out of lives, mode = 1
    // Dialog for not enough coins, mode = 2
    // Dialog for game over, mode = 3
    public OutOfLivesDialog(int mode) {
        this.mode = mode;
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        try {
            // A host that is not a NoticeDialogListener fails here at attach time, with the
            // context named in the message, instead of failing later on the buy-coins click.
            listener = (NoticeDialogListener) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString() + " must implement NoticeDialogListener");
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
    }

    @Override
    public final void onStart() {
        super.onStart();
    }

    @Override
    public final Dialog onCreateDialog(Bundle bundle) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        View dialogView = getActivity().getLayoutInflater()
                .inflate(R.layout.dialog_out_of_lives, null);
        // The views are kept in fields because onClick and the refill animations use them after
        // this method returns.
        closeButton = (Button) dialogView.findViewById(R.id.button_dialog_close);
        refillButton = (Button) dialogView.findViewById(R.id.button_dialog_refill);
        livesText = (TextView) dialogView.findViewById(R.id.tv_Lives);
        coinsText = (TextView) dialogView.findViewById(R.id.tv_Coins);
        durationText = (TextView) dialogView.findViewById(R.id.tv_duration);
        closeButton.setOnClickListener(this);
        refillButton.setOnClickListener(this);
        livesStore = new GamePreferences(getContext(), 24);
        // Both counters start from what livesStore.f returns for the lives and coins keys, before
        // any observer is attached.
        livesText.setText("" + livesStore.f("KEY_TOTAL_LIVES", 5));
        coinsText.setText("" + livesStore.f("KEY_TOTAL_COINS", 50));
        builder.setView(dialogView);
        // The provider is keyed on the activity, so this dialog shares one GameViewModel with the
        // activity and its other fragments. The observers use this fragment as lifecycle owner, so
        // they stop receiving updates once it is destroyed.
        viewModel = new ViewModelProvider(getActivity()).get(GameViewModel.class);
        viewModel.coins.observe(this, new CoinsObserver(14, this));
        viewModel.lives.observe(this, new b7_2(14, this));
        viewModel.timeToNewLife.observe(this, new j_2(11, this));
        // Mode 2 reuses the layout: it swaps the heading, image and two message lines to the coins
        // wording, shows the buy button and hides refill. The buy button needs its own click
        // listener because it is not bound above.
        if (mode == 2) {
            TextView heading = (TextView) dialogView.findViewById(R.id.tv_heading);
            ImageView image = (ImageView) dialogView.findViewById(R.id.imageViewCenter);
            TextView message = (TextView) dialogView.findViewById(R.id.tv_outOfLives);
            TextView detail = (TextView) dialogView.findViewById(R.id.tv_outOfLives2ndLine);
            Button buyBtn = (Button) dialogView.findViewById(R.id.button_buy_coins);
            heading.setText(R.string.Not_enough_coins);
            image.setImageResource(R.drawable.ic_mycoin);
            message.setText(R.string.You_do_not_have_enough_coins);
            detail.setText(R.string.Buy_coins_question_mark);
            buyBtn.setVisibility(View.VISIBLE);
            refillButton.setVisibility(View.GONE);
            buyBtn.setOnClickListener(this);
        }
        // Mode 3 hides close and refill and shows main-menu and replay. It also charges one life
        // each time this method runs.
        if (mode == 3) {
            TextView heading = (TextView) dialogView.findViewById(R.id.tv_heading);
            ImageView image = (ImageView) dialogView.findViewById(R.id.imageViewCenter);
            TextView message = (TextView) dialogView.findViewById(R.id.tv_outOfLives);
            TextView detail = (TextView) dialogView.findViewById(R.id.tv_outOfLives2ndLine);
            Button menuBtn = (Button) dialogView.findViewById(R.id.button_main_menu);
            Button replayBtn = (Button) dialogView.findViewById(R.id.button_replay);
            heading.setText(R.string.Game_Over);
            image.setImageResource(R.drawable.ic_favorite_red_36dp);
            message.setText(R.string.You_lost_a_life);
            detail.setText(R.string.Retry);
            menuBtn.setVisibility(View.VISIBLE);
            replayBtn.setVisibility(View.VISIBLE);
            closeButton.setVisibility(View.GONE);
            refillButton.setVisibility(View.GONE);
            menuBtn.setOnClickListener(this);
            replayBtn.setOnClickListener(this);
            // finalValue and result are both f's lives result minus one, clamped at zero: for
            // example 3 becomes 2, and 0 stays 0.
            int newValue = livesStore.f("KEY_TOTAL_LIVES", 5) - 1;
            int finalValue = newValue < 0 ? 0 : newValue;
            int decrementValue = livesStore.f("KEY_TOTAL_LIVES", 5) - 1;
            int result;
            if (decrementValue < 0) {
                result = 0;
            } else {
                result = decrementValue;
                // k receives the current time only when f returned 5, so that decrementValue is 4,
                // which is the first loss from a full stock.
                if (decrementValue == 4) {
                    livesStore.k(System.currentTimeMillis());
                }
            }
            livesStore.i("KEY_TOTAL_LIVES", result);
            try {
                Thread.sleep(50L);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            // Publishing finalValue through the shared view model lets the replay check in onClick
            // see the reduced count.
            viewModel.lives.setValue(finalValue);
            // Each missing life up to five adds 600 seconds: finalValue 3 gives (5 - 3) * 600 =
            // 1200 seconds, and finalValue 0 gives 3000.
            long minutesInSeconds = (5 - finalValue) * 600L;
            // Zero or less means lives are full, so no notifier is queued, and a queued one is
            // cancelled by its unique work name.
            if (minutesInSeconds <= 0L) {
                WorkManager workManagerInstance = WorkManager.getInstance(getActivity());
                String workName = "UNIQUE_WORK_NAME_FULL_OF_LIVES_NOTIFIER_WORKER";
                workManagerInstance.cancelUniqueWork(workName);
            } else {
                OneTimeWorkRequest.Builder builderRequest = new OneTimeWorkRequest.Builder(FullOfLivesNotifierWorker.class);
                TimeUnit timeUnit = TimeUnit.SECONDS;
                // One extra second puts the run just after the computed refill time. For example,
                // 1200 seconds becomes 1,201,000 ms. A delay that would overflow a long when added
                // to the current time is rejected.
                builderRequest.setInitialDelay(minutesInSeconds + 1L, timeUnit);
                OneTimeWorkRequest workRequest = builderRequest.build();
                WorkManager workManagerInstance2 = WorkManager.getInstance(getActivity());
                // Queued under the unique name that a refill cancels; a later loss replaces it.
                workManagerInstance2.enqueueUniqueWork("UNIQUE_WORK_NAME_FULL_OF_LIVES_NOTIFIER_WORKER",
                        ExistingWorkPolicy.REPLACE, workRequest);
            }
        }
        return builder.create();
    }

    /**
     * Builds and shows a separate non-cancelable appcompat alert with one OK button, whose click
     * goes to a FullOfLivesClickListener built with 4 and this dialog. It does not change
     * livesStore or the view model itself.
     */
    public final void showFullOfLivesDialog() {
        androidx.appcompat.app.AlertDialog.Builder dialogBuilder =
                new androidx.appcompat.app.AlertDialog.Builder(getActivity());
        dialogBuilder.setMessage(R.string.Full_of_lives);
        dialogBuilder.setTitle(R.string.Lives_refilled);
        dialogBuilder.setCancelable(false);
        dialogBuilder.setPositiveButton(android.R.string.ok, new FullOfLivesClickListener(4, this));
        Dialog alertDialog = dialogBuilder.create();
        alertDialog.show();
    }

    /**
     * Counts an int from fromValue to toValue over 500 ms and gives each frame to a
     * CountUpdateListener along with target. The listener is attached for the animator's lifecycle
     * callbacks, which lets the refill path chain a lives run and then a coin run, about a second
     * in all.
     */
    public final void animateLives(int fromValue, int toValue, TextView target,
                                    AnimatorListenerAdapter listener) {
        ValueAnimator animator = ValueAnimator.ofInt(fromValue, toValue);
        animator.setDuration(500L);
        animator.addUpdateListener(new CountUpdateListener(this, target));
        animator.addListener(listener);
        animator.start();
    }

    @Override
    public void onClick(View view) {
        // The switch is on view IDs, so one listener serves all five buttons, including those
        // shown only in modes 2 and 3.
        switch (view.getId()) {
            case R.id.button_buy_coins:
                Log.d("c", "button_buy_coins is pressed!");
                // Dismissed before the callback, so openAcquireFragment runs with this dialog
                // already closing.
                dismiss();
                listener.openAcquireFragment();
                break;
            case R.id.button_dialog_close:
                dismiss();
                break;
            case R.id.button_dialog_refill:
                Log.d("c", "refillLivesAndReplay button is pressed!");
                // A refill needs at least 9 by f's coin result. Starting from 50, lives become 5
                // and coins 41, and the lives counter animates from its old value to 5 before the
                // coin counter runs from 50 to 41.
                if (livesStore.f("KEY_TOTAL_COINS", 50) >= 9) {
                    // Disabling the button keeps further taps from charging another 9 coins while
                    // this dialog stays open.
                    refillButton.setEnabled(false);
                    int oldLives = livesStore.f("KEY_TOTAL_LIVES", 5);
                    livesStore.i("KEY_TOTAL_LIVES", 5);
                    // oldCoins and newCoins are read on either side of the charge, so the later
                    // coin animation spans exactly the amount taken.
                    int oldCoins = livesStore.f("KEY_TOTAL_COINS", 50);
                    int spent = livesStore.f("KEY_TOTAL_COINS", 50) - 9;
                    livesStore.i("KEY_TOTAL_COINS", spent < 0 ? 0 : spent);
                    int newCoins = livesStore.f("KEY_TOTAL_COINS", 50);
                    animateLives(oldLives, 5, livesText,
                            new LivesAnimationEndListener(this, oldCoins, newCoins));
                    // Lives are now full, so the notifier queued under the unique work name of
                    // the game-over branch is cancelled.
                    WorkManager workManagerInstance = WorkManager.getInstance(getActivity());
                    String workName = "UNIQUE_WORK_NAME_FULL_OF_LIVES_NOTIFIER_WORKER";
                    workManagerInstance.cancelUniqueWork(workName);
                } else {
                    // With too few coins, a non-cancelable mode 2 dialog opens on top, tagged by
                    // name, and this one stays open beneath it.
                    OutOfLivesDialog outOfLivesDialog = new OutOfLivesDialog(2);
                    outOfLivesDialog.setCancelable(false);
                    outOfLivesDialog.show(getActivity().getSupportFragmentManager(), "NOT_ENOUGH_COINS_DIALOG_TAG");
                }
                break;
            case R.id.button_main_menu:
                dismiss();
                // Finishing the host activity after dismiss also ends the screen this dialog was
                // shown over.
                getActivity().finish();
                break;
            case R.id.button_replay:
                // Replay restarts the activity only while the shared view model reports lives
                // above zero. At zero it stacks a non-cancelable mode 1 dialog instead, whose
                // refill button can restore lives.
                if (viewModel.lives.getValue() > 0) {
                    dismiss();
                    getActivity().recreate();
                } else {
                    OutOfLivesDialog outOfLivesDialog = new OutOfLivesDialog(1);
                    outOfLivesDialog.setCancelable(false);
                    outOfLivesDialog.show(getActivity().getSupportFragmentManager(), "OUT_OF_LIVES_DIALOG_TAG");
                }
                break;
        }
    }
}
