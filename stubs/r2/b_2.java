package r2;

import android.app.Activity;

import billing.BillingCheckTask;
import billing.BillingClientImpl;
import billing.BillingClientStateListener;
import billing.BillingResult;
import billing.BillingResults;
import billing.DetailsConsumer;
import billing.PurchaseListConsumer;
import billing.ServiceConnectionHandler;
import billing.SkuDetails;
import billing.SkuDetailsResponseListener;
import billing.StandInBillingService;
import billing.j_2;
import billing.n_2;

import billing2.BillingManager;

import com.android.billingclient.api.Purchase;
import com.google.android.gms.internal.play_billing.s5_2;

import common.QueryRequest;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for Play Billing's BillingClient, over the in-process StandInBillingService. Every
 * answer is posted to the main looper.
 */
public class b_2 extends BillingClientImpl {
    /** The purchases-updated listener. */
    public final BillingManager purchasesListener;

    public b_2(j_2 pendingParams, Activity activity) {
        this(pendingParams, activity, null);
    }

    public b_2(j_2 pendingParams, Activity activity, BillingManager listener) {
        super(activity);
        this.purchasesListener = listener;
    }

    /** startConnection: binds the stand-in service; the setup probe runs from the main looper, as the connection would. */
    public final void g(BillingClientStateListener listener) {
        if (c()) {
            listener.onBillingSetupFinished(BillingResults.SETUP_OK);
        } else if (connectionState == 1) {
            listener.onBillingSetupFinished(new BillingResult(5, "Client is already in the process of connecting to billing service."));
        } else if (connectionState == 3) {
            listener.onBillingSetupFinished(BillingResults.SERVICE_MISSING);
        } else {
            setConnectionState(1);
            ServiceConnectionHandler connection = new ServiceConnectionHandler(this, listener);
            service = new s5_2(new StandInBillingService());
            mainHandler.post(() -> {
                try {
                    new BillingCheckTask(0, connection).call();
                } catch (IOException e) {
                    throw new UncheckedIOException(e);
                }
            });
        }
    }

    /** isReady */
    public final boolean c() {
        return connectionState == 2 && service != null;
    }

    /** endConnection */
    public final void b() {
        setConnectionState(3);
        service = null;
    }

    /** queryPurchasesAsync: the owned purchases of the params' product type. */
    public final void f(i7.d_2 params, n_2 listener) {
        mainHandler.post(() -> listener.a(BillingResults.of(0), StandInBillingService.ownedOf(params.productType)));
    }

    public final void querySkuDetailsAsync(String type, List<String> skus, SkuDetailsResponseListener listener) {
        if (!c()) {
            new PurchaseListConsumer(0, listener).accept(BillingResults.of(-1));
            return;
        }
        List<SkuDetails> details = StandInBillingService.skuDetails(type, skus);
        mainHandler.post(() -> listener.onSkuDetailsResponse(BillingResults.of(0), details));
    }

    /** The flow's outcome goes to the purchases-updated listener: USER_CANCELED unless a test set one. */
    public final void launchBillingFlow(Activity activity, SkuDetails details) {
        List<Purchase> purchases = new ArrayList<>();
        BillingResult result = StandInBillingService.endPurchaseFlow(purchases);
        mainHandler.post(() -> purchasesListener.handlePurchases(result, purchases));
    }

    /** consumeAsync: OK for the token of an owned purchase (then no longer owned), else ITEM_NOT_OWNED. */
    public final void consumeAsync(QueryRequest request, com.google.android.material.datepicker.j_2 listener) {
        boolean consumed = StandInBillingService.consume(request.payload);
        mainHandler.post(consumed ? () -> listener.j(BillingResults.of(0), request.payload)
                : () -> new DetailsConsumer(request, listener).accept(BillingResults.of(8)));
    }
}
