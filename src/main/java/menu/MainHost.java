package menu;

import billing2.BillingHost;

import androidx.appcompat.app.AppCompatActivity;

import lives.GameViewModel;

/**
 * A screen that owns the billing manager, the lives view model and the purchase dialog:
 * MainMenuActivity and BaseActivity. MainViewController reports billing events to it.
 */
public interface MainHost extends BillingHost {
    AppCompatActivity getActivity();

    GameViewModel getViewModel();

    void onPurchasesUpdated();

    void onAcquireFragmentReady();

    void openAcquireFragment();
}
