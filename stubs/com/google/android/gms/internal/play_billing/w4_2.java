package com.google.android.gms.internal.play_billing;

/** Stand-in for Play Billing's result details message. */
public final class w4_2 {
    public int responseCode;
    public int reason;
    /**
     * Unset strings stay null here; protobuf-lite reads them as empty.
     */
    public String debugMessage;
    public String detail;

    public static u4_2 t() {
        return new u4_2();
    }

    public static void q(w4_2 details, String debugMessage) {
        details.debugMessage = debugMessage;
    }

    public static void p(w4_2 details, String detail) {
        details.detail = detail;
    }

    @Override
    public String toString() {
        return "code " + responseCode + ", reason " + reason + ", " + debugMessage + ", " + detail;
    }
}
