package com.google.android.gms.internal.play_billing;

/** Stand-in for Play Billing's API log event message: the outcome details of an operation. */
public final class n5_2 {
    public w4_2 details;

    public static c3_2 q() {
        return new c3_2();
    }

    public static void p(n5_2 event, w4_2 details) {
        event.details = details;
    }

    @Override
    public String toString() {
        return "event: " + details;
    }
}
