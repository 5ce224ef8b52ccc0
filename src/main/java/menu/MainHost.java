package menu;

import billing2.BillingHost;

import compat.CompatActivity;

import lives.GameViewModel;

/**
 * A screen that owns the billing manager, the lives view model and the purchase dialog:
 * MainMenuActivity and BaseActivity. MainViewController reports billing events to it.
 */
public interface MainHost extends BillingHost {
    CompatActivity getActivity();

    GameViewModel getViewModel();

    void onPurchasesUpdated();

    void onAcquireFragmentReady();

    void openAcquireFragment();
}
