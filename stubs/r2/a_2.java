package r2;

import android.content.Context;

import billing.j_2;

import billing2.BillingManager;

/** Stand-in for Play Billing's BillingClient.Builder: a = pending purchases params, c = purchases listener. */
public final class a_2 {
    public j_2 a;
    public BillingManager c;

    public a_2(Context context) {
    }

    /** Whether to build the testing client; the stand-in never does. */
    public final boolean a() {
        return false;
    }
}
