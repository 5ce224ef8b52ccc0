package com.google.android.gms.internal.play_billing;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.internal.ads.ic;

/** Stand-in for the Play billing service's binder proxy (IInAppBillingService.Stub.Proxy). */
public final class s5_2 extends ic implements u5_2 {
    public s5_2(IBinder remote) {
        super(remote, DESCRIPTOR);
    }

    /** isBillingSupportedExtraParams (transaction 10). */
    public final int V3(int level, String packageName, String type, Bundle extraParams) throws RemoteException {
        Parcel data = R3();
        data.writeInt(level);
        data.writeString(packageName);
        data.writeString(type);
        // AIDL proxies put a 1 flag before a Bundle's contents; writeBundle puts none.
        data.writeBundle(extraParams);
        Parcel reply = U3(data, 10);
        int code = reply.readInt();
        reply.recycle();
        return code;
    }
}
