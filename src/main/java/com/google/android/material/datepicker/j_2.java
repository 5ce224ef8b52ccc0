/*
 * The int kind picks the job. For kinds 9 and 11, onChanged writes the observed time text into
 * MainMenuActivity or OutOfLivesDialog; for any other kind it only logs. j handles a consume
 * answer: it maps the token back to its gold SKU through the controller's goldTokens, adds that
 * pack's coins to the stored total and publishes the new total to the host's view model. The type
 * of owner depends on kind, and each cast assumes the matching type.
 */
package com.google.android.material.datepicker;

import android.util.Log;

import androidx.lifecycle.Observer;

import billing.BillingResult;

import billing2.BillingManager;

import dialogs.OutOfLivesDialog;

import lives.GamePreferences;
import lives.GameViewModel;

import quiz.ui.MainViewController;

import world.map.geography.quiz.MainMenuActivity;

/**
 * Kinds 8, 9 and 11 observe the time to the next life for BaseActivity, MainMenuActivity and
 * OutOfLivesDialog. Kind 10 is BillingManager's consume listener, which credits a consumed gold
 * pack.
 */
public final class j_2 implements Observer {
    /** Coins credited for sku_gold_1 to sku_gold_6. */
    public static final int[] GOLD_PACK_COINS = {20, 50, 120, 300, 700, 1500};

    public final int kind;
    public final Object owner;

    public j_2(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onChanged(Object value) {
        // The observed LiveData must carry String values; a value of any other type fails this
        // cast.
        String text = (String) value;
        switch (kind) {
            case 9:
                ((MainMenuActivity) owner).timeToNewLifeText.setText(text);
                return;
            case 11:
                ((OutOfLivesDialog) owner).durationText.setText(text);
                return;
            // Every kind other than 9 and 11, kind 8 included, only logs the text.
            default:
                Log.d("BaseActivity", "Time to new life: " + text);
        }
    }

    /** Kind 10: the consume answer for a purchase token. */
    public final void j(BillingResult result, String token) {
        BillingManager manager = (BillingManager) owner;
        // On a nonzero response code the method returns before anything is removed, so the token
        // stays in goldTokens.
        if (result.responseCode != 0) {
            Log.w("BillingManager", "Consuming " + token + " failed: " + result.responseCode);
            return;
        }
        MainViewController controller = (MainViewController) manager.controller.value;
        // The token is removed from the map, so a second answer for the same token finds no SKU
        // and credits nothing.
        String sku = controller.goldTokens == null ? null : controller.goldTokens.remove(token);
        // "sku_gold_3".substring(9) gives "3", so pack is 3. A suffix that is not an integer makes
        // parseInt throw NumberFormatException.
        int pack = sku != null && sku.startsWith("sku_gold_") ? Integer.parseInt(sku.substring(9)) : 0;
        if (pack < 1 || pack > GOLD_PACK_COINS.length) {
            Log.d("BillingManager", "Consumed " + token + ", no coins for it");
            return;
        }
        GamePreferences prefs = new GamePreferences(manager.activity, 24);
        // A stored 50 (also the value used when nothing is stored) plus pack 3's 120 gives 170.
        int coins = prefs.f("KEY_TOTAL_COINS", 50) + GOLD_PACK_COINS[pack - 1];
        prefs.i("KEY_TOTAL_COINS", coins);
        GameViewModel viewModel = controller.host.getViewModel();
        // When there is no view model, only the screen update is skipped; the new total is already
        // stored.
        if (viewModel != null) {
            viewModel.coins.setValue(coins);
        }
        Log.d("BillingManager", "Credited " + sku + ", coins: " + coins);
    }
}
