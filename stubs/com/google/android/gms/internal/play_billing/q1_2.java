package com.google.android.gms.internal.play_billing;

import android.os.Bundle;
import android.util.Log;

/** Stand-in for Play Billing's logging helper (BillingHelper). */
public final class q1_2 {
    /** Number of processors; read, unused. */
    public static final int a = Runtime.getRuntime().availableProcessors();

    /** Puts the library version into a request's extra params. */
    public static void b(Bundle extraParams, String libraryVersion, String sessionId) {
        extraParams.putString("playBillingLibraryVersion", libraryVersion);
    }

    public static void e(String tag, String message) {
        Log.v(tag, message);
    }

    public static void f(String tag, String message) {
        Log.w(tag, message);
    }

    public static void g(String tag, String message, Throwable e) {
        Log.w(tag, message, e);
    }
}
