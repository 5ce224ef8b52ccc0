package app.billing;

import android.util.Log;

import billing.BillingClientStateListener;
import billing.BillingResult;

import billing2.BillingManager;

/**
 * Kind 20: BillingManager's connection listener. It stores the setup code; on success it marks the
 * manager ready, then runs the task that waited for the connection.
 */
public final class l_2 implements BillingClientStateListener {
    public final BillingManager manager;
    public final Runnable task;
    public final int kind;

    public l_2(BillingManager manager, Runnable task, int kind) {
        this.manager = manager;
        this.task = task;
        this.kind = kind;
    }

    @Override
    public final void onBillingSetupFinished(BillingResult result) {
        Log.d("BillingManager", "Setup finished. Response code: " + result.responseCode);
        manager.responseCode = result.responseCode;
        if (result.responseCode == 0) {
            manager.ready = true;
            task.run();
        }
    }

    @Override
    public final void onBillingServiceDisconnected() {
        manager.ready = false;
    }
}
