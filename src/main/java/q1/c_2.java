package q1;

import android.util.Log;

import billing.BillingResult;
import billing.n_2;

import billing2.BillingManager;
import billing2.BillingTask;
import billing2.QueryPurchasesCallback;

import java.util.ArrayList;
import java.util.List;

import n4.e0_2;

/**
 * The in-app purchases answer for BillingTask kind 2. It queries subscriptions next, when the
 * client supports them, and hands both lists on; otherwise it hands the in-app list on alone.
 */
public final class c_2 implements n_2 {
    public final BillingTask c;
    public final long time;

    public c_2(BillingTask task, long time) {
        this.c = task;
        this.time = time;
    }

    @Override
    public final void a(BillingResult result, List list) {
        Log.i("BillingManager", "Querying purchases elapsed time: " + (System.currentTimeMillis() - time) + "ms");
        BillingManager manager = c.manager;
        r2.b_2 client = manager.billingClient;
        // A fresh list: handleQueryResult clears manager.purchases before reading it.
        if (client == null || !client.subscriptionsSupported) {
            BillingManager.handleQueryResult(manager, result.responseCode, new ArrayList(list));
            return;
        }
        e0_2 params = new e0_2();
        params.u = "subs";
        client.f(new i7.d_2(params), new QueryPurchasesCallback(this, time, new ArrayList(list)));
    }
}
