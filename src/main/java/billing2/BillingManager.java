/*
 * Connects to the billing service and turns purchase results into in-app effects. The constructor
 * validates its builder, creates the client with this manager as purchase listener, and starts a
 * connection that runs a BillingTask of type 0. That task queues the in-app query, whose
 * QueryPurchasesCallback calls handleQueryResult, which clears purchases and passes the list on to
 * handlePurchases. handlePurchases keeps purchases whose signature PurchaseVerifier accepts, then
 * consumes coin and gas products through consumeToken. Both the query and each consume go through
 * runWhenReady, which runs work at once when ready and otherwise through a new connection attempt.
 */
package billing2;

import android.app.Activity;
import android.util.Log;

import com.android.billingclient.api.Purchase;

import holder.ObjectHolder;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

import app.billing.l_2;

import org.json.JSONArray;
import org.json.JSONObject;

import quiz.ui.MainViewController;

import billing.BillingResult;
import billing.g_2;
import billing.j_2;
import billing.w_2;

import verification.PurchaseVerifier;

/**
 * Handles all the interactions with Play Store (via Billing library), maintains connection to it
 * through BillingClient and caches temporary states/data if needed
 */
public final class BillingManager {

    // Verified purchases of the last handled update.
    public final ArrayList<Purchase> purchases = new ArrayList<>();
    /**
     * Context for the builder and the client; the constructor throws if it is null.
     */
    public final Activity activity;
    /**
     * Its value is cast to MainViewController here and in BillingTask, so it must hold one
     * whenever setup or purchase results arrive, or a ClassCastException follows.
     */
    public final ObjectHolder controller;
    // Used to perform all asynchronous operations.
    public r2.b_2 billingClient;
    public int responseCode = -1;
    // Purchase tokens already scheduled to be consumed.
    public HashSet pendingTokens;
    // Whether tasks can run right away without connecting first.
    public boolean ready;

    public BillingManager(Activity act, ObjectHolder controller) {
        Log.d("BillingManager", "Creating Billing client.");
        this.activity = act;
        this.controller = controller;
        r2.a_2 builder = new r2.a_2(activity);

        builder.c = this;

        j_2 pendingParams = new j_2();
        pendingParams.a = true;
        pendingParams.b = false;

        builder.a = pendingParams;

        if (activity == null) {
            throw new IllegalArgumentException("Please provide a valid Context.");
        }

        if (builder.c == null) {
            throw new IllegalArgumentException("Please provide a valid listener for purchases updates.");
        }

        // Passes only because pendingParams.a was set true above; changing that assignment makes
        // every construction throw.
        if (builder.a == null || !builder.a.a) {
            throw new IllegalArgumentException("Pending purchases for one-time products must be supported.");
        }

        r2.b_2 client;

        // Creating new client
        if (builder.c == null) {
            j_2 localResultParams = builder.a;

            if (builder.a()) {
                client = new w_2(localResultParams, activity);
            } else {
                client = new r2.b_2(localResultParams, activity);
            }
        } else if (builder.a()) {
            j_2 putResultParams = builder.a;
            BillingManager purchasesUpdatedListener = builder.c;
            client = new w_2(putResultParams, activity, purchasesUpdatedListener);
        } else {
            j_2 getResultParams = builder.a;
            BillingManager purchasesUpdatedListener = builder.c;
            client = new r2.b_2(getResultParams, activity, purchasesUpdatedListener);
        }

        // runWhenReady, the purchase query in BillingTask and destroy all reach the service
        // through this field.
        this.billingClient = client;

        Log.d("BillingManager", "Starting setup.");

        // Start setup. This is asynchronous; the setup task runs once the connection is established.
        BillingTask setupTask = new BillingTask(this, 0);
        // runWhenReady wraps its tasks in the same l_2 form, so the first setup and later
        // connection attempts share one path.
        billingClient.g(new l_2(this, setupTask, 20));
    }

    /**
     * Handle a result from querying of purchases and report an updated list to the listener
     */
    public static void handleQueryResult(BillingManager manager, int responseCode,
                                         List purchasesList) {
        // A null client means destroy already ran; in that case, or on any nonzero code, purchases
        // keeps its previous contents.
        if (manager.billingClient == null || responseCode != 0) {
            Log.w("BillingManager", "Billing client was null or result code (" + responseCode
                    + ") was bad - quitting");
            return;
        }

        Log.d("BillingManager", "Query inventory was successful.");
        // handlePurchases only appends, so clearing here keeps a re-query from listing the same
        // purchase twice.
        manager.purchases.clear();

        // Builds a fresh result with code 0 so handlePurchases takes its success branch; the
        // incoming code is already known to be 0 at this point.
        g_2 resultBuilder = new g_2();
        resultBuilder.a = 0;

        manager.handlePurchases(resultBuilder.a(), purchasesList);
    }

    /**
     * Schedule the token to be consumed
     */
    public final void consumeToken(String purchaseToken) {
        // The set is created on first use; it is empty then, so no duplicate check is needed.
        if (pendingTokens == null) {
            pendingTokens = new HashSet<>();
        } else if (pendingTokens.contains(purchaseToken)) {
            Log.i("BillingManager", "Token was already scheduled to be consumed - skipping...");
            return;
        }

        // This class only adds tokens, never removes them, so a token is scheduled at most once
        // per manager.
        pendingTokens.add(purchaseToken);

        com.google.android.material.datepicker.j_2 listener = new com.google.android.material.datepicker.j_2(10, this);
        // The consume task carries the token and the listener; it runs now if ready, otherwise
        // after the connection attempt started by runWhenReady.
        runWhenReady(new k0.a_2(this, purchaseToken, listener, 24));
    }

    /**
     * Clean resources. It's a good idea to call this when the calling activity is destroyed.
     */
    public final void destroy() {
        Log.d("BillingManager", "Destroying the manager.");
        // The reference is cleared only when c() reports true; otherwise the client is kept as is.
        if (billingClient != null && billingClient.c()) {
            billingClient.b();
            billingClient = null;
        }
    }

    /**
     * Runs the task right away when ready, otherwise hands it to a new connection attempt.
     */
    public final void runWhenReady(Runnable executeWhenFinished) {
        // Nothing in this class sets ready, so every call here starts another connection attempt
        // through g unless other code sets it.
        if (this.ready) {
            executeWhenFinished.run();
            return;
        }
        billingClient.g(new l_2(this, executeWhenFinished, 20));
    }

    /**
     * Only code 0 processes the list; code 1 (user cancelled) and any other code only log, leaving
     * purchases untouched.
     */
    public final void handlePurchases(BillingResult billingResult, List list) {
        int responseCode = billingResult.responseCode;

        if (responseCode == 0) {
            Iterator purchaseList = list.iterator();

            while (purchaseList.hasNext()) {
                Purchase purchase = (Purchase) purchaseList.next();

                // a holds the signed purchase data and b its signature; both go to the verifier
                // unchanged.
                final String purchaseData = purchase.a;
                final String purchaseSignature = purchase.b;
                boolean verified = false;
                try {
                    verified = PurchaseVerifier.verifyPurchase(purchaseData, purchaseSignature);
                } catch (IOException ex) {
                    // An IOException leaves verified false, so the purchase is skipped just like
                    // one with a bad signature.
                    Log.e("BillingManager", "Got an exception trying to validate a purchase: " + ex);
                }
                if (!verified) {
                    Log.i("BillingManager", "Got a purchase: " + purchase + "; but signature is bad. Skipping...");
                    continue;
                }
                Log.d("BillingManager", "Got a verified purchase: " + purchase);

                // Appends to the shared list; only handleQueryResult clears it, so direct calls
                // keep earlier entries.
                purchases.add(purchase);
            }

            // Walks the whole shared list, not just this call's purchases; pendingTokens in
            // consumeToken keeps a token from being scheduled twice.
            for (Purchase purchase : purchases) {
                // Product ids of the purchase, from either the list or the single id
                ArrayList<String> productIds = new ArrayList<>();
                // A productIds array wins over a single productId; with neither key the purchase
                // yields no ids and triggers nothing. Example: {"productIds":["gas","premium"]}
                // consumes the gas and only logs premium.
                JSONObject json = purchase.c;
                if (json.has("productIds")) {
                    JSONArray array = json.optJSONArray("productIds");
                    if (array != null) {
                        for (int i = 0; i < array.length(); i++) {
                            productIds.add(array.optString(i));
                        }
                    }
                } else if (json.has("productId")) {
                    productIds.add(json.optString("productId"));
                }

                for (String sku : productIds) {
                    switch (sku) {
                        case "sku_gold_1":
                        case "sku_gold_2":
                        case "sku_gold_3":
                        case "sku_gold_4":
                        case "sku_gold_5":
                        // Six gold products share one branch: each is consumed and its token
                        // mapped to its product id in goldTokens.
                        case "sku_gold_6": {
                            Log.d("MainViewController",
                                    "onPurchasesUpdated: We have coins. Consuming it." + purchase.a());
                            ((MainViewController) controller.value).host.getManager().consumeToken(purchase.a());
                            // goldTokens is created lazily on the controller the first time a gold
                            // purchase arrives.
                            MainViewController viewController = (MainViewController) controller.value;
                            if (viewController.goldTokens == null) {
                                viewController.goldTokens = new HashMap<>();
                            }
                            ((MainViewController) controller.value).goldTokens.put(purchase.a(), sku);
                            break;
                        }
                        // Premium is only logged and never consumed, so it stays owned.
                        case "premium":
                            Log.d("MainViewController", "onPurchasesUpdated: You are Premium! Congratulations!!!");
                            break;
                        // Gas is consumed like gold but is not recorded in goldTokens.
                        case "gas":
                            Log.d("MainViewController", "onPurchasesUpdated: We have gas. Consuming it.");
                            ((MainViewController) controller.value).host.getManager().consumeToken(purchase.a());
                            break;
                        default:
                            break;
                    }
                }
            }

            ((MainViewController) controller.value).host.onPurchasesUpdated();
        } else if (responseCode == 1) {
            // A user cancellation is not an error, so it is logged at info level only.
            Log.i("BillingManager", "onPurchasesUpdated() - user cancelled the purchase flow - skipping");
        } else {
            Log.w("BillingManager", "onPurchasesUpdated() got unknown resultCode: " + billingResult.responseCode);
        }
    }
}
