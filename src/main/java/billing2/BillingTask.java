/*
 * Runs one billing step for the manager. The setup step tells the host it is ready and chains into
 * the purchase query; the query step hands the client a listener that carries this task and the
 * start time, so QueryPurchasesCallback can find the manager again.
 */
package billing2;

import android.util.Log;

import n4.e0_2;

import quiz.ui.MainViewController;

public final class BillingTask implements Runnable {
    public final int taskType;
    public final BillingManager manager;

    public BillingTask(BillingManager manager, int taskType) {
        this.taskType = taskType;
        this.manager = manager;
    }

    @Override
    public final void run() {
        // 0: setup finished, 1: nothing to do, anything else: query in-app purchases
        switch (taskType) {
            case 0:
                ((MainViewController) manager.controller.value).host.onAcquireFragmentReady();
                Log.d("BillingManager", "Setup successful. Querying inventory.");
                // Goes through runWhenReady, so the query runs at once when ready or after a new
                // connection attempt.
                manager.runWhenReady(new BillingTask(manager, 2));
                return;
            case 1:
                break;
            default:
                // Captured before the request so the callback can log how long the query took.
                final long queryRequestTime = System.currentTimeMillis();

                q1.c_2 purchaseListener = new q1.c_2(this, queryRequestTime);

                final e0_2 params = new e0_2();
                // Limits the query to one-time in-app products.
                params.u = "inapp";
                r2.b_2 client = manager.billingClient;
                i7.d_2 queryParams = new i7.d_2(params);
                client.f(queryParams, purchaseListener);
                break;
        }
    }
}
