package billing;

import android.app.Activity;

import billing2.BillingManager;

/** Stand-in for Play Billing's testing client; built only when r2.a_2.a() is true, which it never is. */
public final class w_2 extends r2.b_2 {
    public w_2(j_2 pendingParams, Activity activity) {
        super(pendingParams, activity);
    }

    public w_2(j_2 pendingParams, Activity activity, BillingManager listener) {
        super(pendingParams, activity, listener);
    }
}
