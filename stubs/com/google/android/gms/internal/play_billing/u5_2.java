package com.google.android.gms.internal.play_billing;

import android.os.IInterface;

/** Stand-in for the Play billing service interface (IInAppBillingService). */
public interface u5_2 extends IInterface {
    String DESCRIPTOR = "com.android.vending.billing.IInAppBillingService";
}
