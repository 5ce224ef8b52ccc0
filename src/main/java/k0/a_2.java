/*
 * Asks the manager's billing client to consume one purchase token. The j_2 listener is passed on,
 * so its j method receives the answer and credits the coins. manager.billingClient is read when
 * the task runs, not when it is built.
 */
package k0;

import billing2.BillingManager;

import com.google.android.material.datepicker.j_2;

import common.QueryRequest;

/** Kind 24: consumes a purchase token through the manager's billing client. */
public final class a_2 implements Runnable {
    public final BillingManager manager;
    public final String token;
    public final j_2 listener;
    public final int kind;

    public a_2(BillingManager manager, String token, j_2 listener, int kind) {
        this.manager = manager;
        this.token = token;
        this.listener = listener;
        this.kind = kind;
    }

    @Override
    public final void run() {
        manager.billingClient.consumeAsync(new QueryRequest(token), listener);
    }
}
