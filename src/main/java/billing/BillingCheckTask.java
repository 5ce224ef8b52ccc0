/*
 * Runs one of several background jobs chosen by an integer kind, and each job casts the shared
 * target object to the type it needs. Kind 0 checks billing support. It reads the client's
 * connection state under its lock and probes the billing service for the highest API level that
 * supports subscriptions and in-app products. It then records the resulting capability flags on
 * the client, moves the connection state, and logs and delivers a setup result through the
 * handler. Kind 1 trims a disk cache, kinds 3, 4 and 5 return a Uri read, a wrapped signals object
 * and view signals, and every other kind builds a measurement object.
 */
package billing;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.os.DeadObjectException;
import android.os.Parcel;
import android.os.RemoteException;
import android.text.TextUtils;

import com.google.android.gms.internal.ads.ic;
import com.google.android.gms.internal.ads.va;
import com.google.android.gms.internal.ads.wa;
import com.google.android.gms.internal.measurement.k6_2;
import com.google.android.gms.internal.play_billing.c3_2;
import com.google.android.gms.internal.play_billing.n5_2;
import com.google.android.gms.internal.play_billing.q1_2;
import com.google.android.gms.internal.play_billing.s5_2;
import com.google.android.gms.internal.play_billing.u4_2;
import com.google.android.gms.internal.play_billing.u5_2;
import com.google.android.gms.internal.play_billing.w4_2;

import java.io.IOException;
import java.util.concurrent.Callable;

import ads.AdRequestContext;
import ads.AdServices;
import cache.DiskLruCache;
import common.AdUtil;
import common.SharedState;
import lives.GamePreferences;
import measurement.MeasurementService;
import signals.ViewSignalsProvider;

/**
 * The raw Callable type means call() returns Object, which is null for kinds 0 and 1.
 */
public final class BillingCheckTask implements Callable {
    /**
     * Selects the branch of call(), and target must match the type that branch casts to, or the
     * cast throws ClassCastException.
     */
    public final int kind;
    public final Object target;

    /**
     * Called only for kind 0 with a ServiceConnectionHandler target. Every run that is not stopped
     * by state 3 ends in one handler.deliverResult call with SERVICE_MISSING, SETUP_OK or
     * SETUP_FAILED.
     */
    private final void runCheck() {
        ServiceConnectionHandler handler = (ServiceConnectionHandler) this.target;
        int previousState;
        // State 3 stops the check without delivering any result. The state is copied out so that
        // later logging can tell whether this run started from state 1.
        synchronized (handler.billingClient.lock) {
            if (handler.billingClient.connectionState == 3) {
                return;
            }
            previousState = handler.billingClient.connectionState;
        }
        int errorCode;
        int responseCode;
        String debugMessage;
        boolean wasConnecting;
        Bundle extraParams;
        if (!TextUtils.isEmpty(null)) {
            extraParams = new Bundle();
            extraParams.putString("accountName", null);
            BillingClientImpl billingClientImpl = handler.billingClient;
            q1_2.b(extraParams, billingClientImpl.libraryVersion, billingClientImpl.sessionId);
        } else {
            extraParams = null;
        }
        try {
            u5_2 iab;
            // The service is read under the same lock that guards the connection state, and this
            // local copy serves every probe below.
            synchronized (handler.billingClient.lock) {
                iab = handler.billingClient.service;
            }
            // With no service, the state drops to 0, failure 119 is reported with SERVICE_MISSING,
            // and both probes are skipped.
            if (iab == null) {
                handler.billingClient.setConnectionState(0);
                BillingClientImpl billingClientImpl2 = handler.billingClient;
                BillingResult result = BillingResults.SERVICE_MISSING;
                billingClientImpl2.reportFailure(119, 6, result);
                handler.deliverResult(result);
                return;
            }
            String packageName = handler.billingClient.context.getPackageName();
            // The initial 3 in responseCode is always overwritten, because the first subscription
            // probe at level 23 always runs.
            int highestLevelSupportedForInApp = 23;
            responseCode = 3;
            // Probe API levels downwards until one supports subscriptions.
            int highestLevelSupportedForSubs = 23;
            // Each pass asks the service whether the level supports subs, and a reply of 0 stops
            // the search. Example: if levels 23 to 18 answer nonzero and 17 answers 0, seven calls
            // are made and the level stays 17. If every level down to 3 fails, it becomes 0.
            while (true) {
                if (highestLevelSupportedForSubs < 3) {
                    highestLevelSupportedForSubs = 0;
                    break;
                }
                // Without an extra bundle, the level, package name and type are written into a raw
                // Parcel and the int reply is read back. The reply Parcel is recycled once read.
                if (extraParams == null) {
                    ic binder = (s5_2) iab;
                    Parcel parcel1 = binder.R3();
                    parcel1.writeInt(highestLevelSupportedForSubs);
                    parcel1.writeString(packageName);
                    parcel1.writeString("subs");
                    Parcel parcel2 = binder.U3(parcel1, 1);
                    responseCode = parcel2.readInt();
                    parcel2.recycle();
                } else {
                    responseCode = ((s5_2) iab).V3(highestLevelSupportedForSubs, packageName, "subs", extraParams);
                }
                if (responseCode == 0) {
                    q1_2.e("BillingClient", "highestLevelSupportedForSubs: " + highestLevelSupportedForSubs);
                    break;
                }
                highestLevelSupportedForSubs--;
            }
            BillingClientImpl billingClientImpl3 = handler.billingClient;
            // Level 3 is the lowest level tried, so any level found means subscriptions work.
            // errorCode 9 marks the unsupported case and is reported only if setup fails overall.
            billingClientImpl3.subscriptionsSupported = highestLevelSupportedForSubs >= 3;
            if (highestLevelSupportedForSubs < 3) {
                q1_2.e("BillingClient", "In-app billing API does not support subscription on this device.");
                errorCode = 9;
            } else {
                errorCode = 1;
            }
            // Probe API levels downwards until one supports in-app products.
            for (; highestLevelSupportedForInApp >= 3; highestLevelSupportedForInApp--) {
                if (extraParams == null) {
                    ic binder = (s5_2) iab;
                    Parcel parcel12 = binder.R3();
                    parcel12.writeInt(highestLevelSupportedForInApp);
                    parcel12.writeString(packageName);
                    parcel12.writeString("inapp");
                    Parcel parcel22 = binder.U3(parcel12, 1);
                    responseCode = parcel22.readInt();
                    parcel22.recycle();
                } else {
                    responseCode = ((s5_2) iab).V3(highestLevelSupportedForInApp, packageName, "inapp", extraParams);
                }
                if (responseCode == 0) {
                    handler.billingClient.highestInAppLevel = highestLevelSupportedForInApp;
                    q1_2.e("BillingClient", "mHighestLevelSupportedForInApp: " + highestLevelSupportedForInApp);
                    break;
                }
            }
            BillingClientImpl billingClientImpl4 = handler.billingClient;
            // Each flag is true when the stored in-app level reaches its threshold. Example: level
            // 18 sets the flags for 6, 9, 14, 15, 16 and 17 and clears those for 19, 20 and 21.
            int i2 = billingClientImpl4.highestInAppLevel;
            billingClientImpl4.supportsLevel21 = i2 >= 21;
            billingClientImpl4.supportsLevel20 = i2 >= 20;
            billingClientImpl4.supportsLevel19 = i2 >= 19;
            billingClientImpl4.supportsLevel17 = i2 >= 17;
            billingClientImpl4.supportsLevel16 = i2 >= 16;
            billingClientImpl4.supportsLevel15 = i2 >= 15;
            billingClientImpl4.supportsLevel14 = i2 >= 14;
            billingClientImpl4.supportsLevel9 = i2 >= 9;
            billingClientImpl4.supportsLevel6 = i2 >= 6;
            // A stored level below 3 overrides errorCode with 36.
            if (i2 < 3) {
                q1_2.f("BillingClient", "In-app billing API version 3 is not supported on this device.");
                errorCode = 36;
            }
            // responseCode holds the last in-app probe's reply, so 0 here means some in-app level
            // was accepted.
            if (responseCode == 0) {
                SetupListener listener;
                // The state check is repeated, so a state 3 reached during the probes stops the
                // run before state 2 is set. The listener is read under the lock but called after
                // the lock is released.
                synchronized (handler.billingClient.lock) {
                    if (handler.billingClient.connectionState == 3) {
                        return;
                    }
                    wasConnecting = previousState == 1;
                    handler.billingClient.setConnectionState(2);
                    if (handler.billingClient.setupListener != null) {
                        listener = handler.billingClient.setupListener;
                    } else {
                        listener = null;
                    }
                }
                if (listener != null) {
                    listener.onSetupFinished(handler.billingClient.supportsLevel21);
                }
            } else {
                wasConnecting = previousState == 1;
                handler.billingClient.setConnectionState(0);
            }
            debugMessage = null;
        } catch (Exception e) {
            wasConnecting = previousState == 1;
            q1_2.g("BillingClient", "Exception while checking if billing is supported; try to reconnect", e);
            // DeadObjectException is tested before RemoteException because it is a subclass and
            // would otherwise map to 100. Only the catch-all code 42 carries a description of the
            // exception.
            if (e instanceof DeadObjectException) {
                errorCode = 101;
            } else if (e instanceof RemoteException) {
                errorCode = 100;
            } else if (e instanceof SecurityException) {
                errorCode = 102;
            } else {
                errorCode = 42;
            }
            debugMessage = errorCode == 42 ? ErrorUtils.describe(e) : null;
            handler.billingClient.setConnectionState(0);
            // Setting responseCode to 6 sends the run down the failure path below.
            responseCode = 6;
        }
        // Logging is wrapped so that a throwing logger cannot prevent the result from being
        // delivered.
        if (responseCode == 0) {
            try {
                // A run that started from state 1 reports success code 6 through the client.
                // Otherwise an event with response code 0 is built and passed to the logger.
                if (wasConnecting) {
                    handler.billingClient.reportSuccess(6);
                } else {
                    BillingLogger logger = handler.billingClient.logger;
                    c3_2 event = n5_2.q();
                    u4_2 details = w4_2.t();
                    details.e(0);
                    event.d();
                    n5_2.p((n5_2) event.v, (w4_2) details.b());
                    ((GamePreferences) logger).w((n5_2) event.b());
                }
            } catch (Throwable e3) {
                q1_2.g("BillingClient", "Unable to log.", e3);
            }
            handler.deliverResult(BillingResults.SETUP_OK);
            return;
        }
        BillingResult billingResult3 = BillingResults.SETUP_FAILED;
        try {
            // A run that started from state 1 reports errorCode with the debug message. Otherwise
            // the event records SETUP_FAILED's code and message, errorCode, and the debug message
            // when there is one.
            if (wasConnecting) {
                handler.billingClient.reportFailureWithDetail(errorCode, 6, billingResult3, debugMessage);
            } else {
                BillingLogger logger2 = handler.billingClient.logger;
                c3_2 event2 = n5_2.q();
                int errorCodeMarker = ErrorUtils.code;
                u4_2 details2 = w4_2.t();
                details2.e(billingResult3.responseCode);
                String str = billingResult3.debugMessage;
                details2.d();
                w4_2.q((w4_2) details2.v, str);
                details2.f(errorCode);
                if (debugMessage != null) {
                    details2.d();
                    w4_2.p((w4_2) details2.v, debugMessage);
                }
                w4_2 detailsEntry = (w4_2) details2.b();
                event2.d();
                n5_2.p((n5_2) event2.v, detailsEntry);
                ((GamePreferences) logger2).w((n5_2) event2.b());
            }
        } catch (Throwable e4) {
            q1_2.g("BillingClient", "Unable to log.", e4);
        }
        handler.deliverResult(BillingResults.SETUP_FAILED);
    }

    public BillingCheckTask(int tag, Object obj) {
        this.kind = tag;
        this.target = obj;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() throws IOException {
        // Kind 2 has no case of its own and falls to default, along with any other unlisted value.
        switch (this.kind) {
            case 0:
                runCheck();
                return null;
            case 1:
                {
                    DiskLruCache cache = (DiskLruCache) this.target;
                    // The work runs under the cache's monitor and only while journalWriter is
                    // non-null. After a rebuild, the redundant-operation count restarts at 0.
                    synchronized (cache) {
                        if (cache.journalWriter != null) {
                            cache.trimToSize();
                            if (cache.journalRebuildRequired()) {
                                cache.rebuildJournal();
                                cache.redundantOpCount = 0;
                            }
                        }
                    }
                    return null;
                }
            case 3:
                {
                    SharedState sharedState = AdUtil.sharedState;
                    AdUtil adUtil = AdServices.INSTANCE.util;
                    return AdUtil.readUri((Uri) this.target);
                }
            case 4:
                {
                    AdRequestContext requestContext = (AdRequestContext) this.target;
                    String version = requestContext.versionInfo.version;
                    Context context = requestContext.context;
                    // The static va.t call on the context happens before the va instance is built
                    // with the version string.
                    va.t(context, false);
                    va signals = new va(context, version, false);
                    return new wa(signals);
                }
            case 5:
                return ((ViewSignalsProvider) this.target).getViewSignals();
            default:
                {
                    // Default expects a MeasurementService target and builds the result from its
                    // serviceContext.
                    MeasurementService service = (MeasurementService) this.target;
                    return new k6_2(service.serviceContext);
                }
        }
    }
}
