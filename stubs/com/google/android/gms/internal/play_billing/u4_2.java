package com.google.android.gms.internal.play_billing;

/** Stand-in for the w4_2 message builder. */
public final class u4_2 extends ProtoBuilder {
    u4_2() {
        super(new w4_2());
    }

    /** Sets the response code. */
    public final void e(int responseCode) {
        ((w4_2) v).responseCode = responseCode;
    }

    /** Sets the failure reason. */
    public final void f(int reason) {
        ((w4_2) v).reason = reason;
    }
}
