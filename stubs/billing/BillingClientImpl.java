package billing;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.internal.play_billing.q1_2;
import com.google.android.gms.internal.play_billing.u5_2;

import java.util.UUID;

/**
 * Stand-in for Play Billing's BillingClientImpl: the connection state and what the setup probe
 * (BillingCheckTask kind 0) found out about the service.
 */
public class BillingClientImpl {
    public final Object lock = new Object();
    /** 0 disconnected, 1 connecting, 2 connected, 3 closed. */
    public int connectionState;
    public final String libraryVersion = "7.1.1";
    public final String sessionId = UUID.randomUUID().toString();
    public u5_2 service;
    public final Context context;
    public boolean subscriptionsSupported;
    public int highestInAppLevel;
    public boolean supportsLevel21, supportsLevel20, supportsLevel19, supportsLevel17, supportsLevel16,
            supportsLevel15, supportsLevel14, supportsLevel9, supportsLevel6;
    /** None is set. */
    public SetupListener setupListener;
    public BillingLogger logger;
    /** Every answer reaches its listener through the main looper. */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    public BillingClientImpl(Context context) {
        this.context = context.getApplicationContext();
    }

    public final void setConnectionState(int state) {
        synchronized (lock) {
            connectionState = state;
        }
    }

    /**
     * Both report methods only write a line through q1_2, whereas the Play Billing library also
     * records each operation's success or failure through its billing logger.
     */
    public final void reportSuccess(int operation) {
        q1_2.e("BillingClient", "Operation " + operation + " succeeded.");
    }

    public final void reportFailure(int reason, int operation, BillingResult result) {
        reportFailureWithDetail(reason, operation, result, null);
    }

    public final void reportFailureWithDetail(int reason, int operation, BillingResult result, String detail) {
        q1_2.f("BillingClient", "Operation " + operation + " failed, reason " + reason + ", code "
                + result.responseCode + (detail == null ? "" : ": " + detail));
    }
}
