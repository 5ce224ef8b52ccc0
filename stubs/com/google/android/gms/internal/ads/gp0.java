package com.google.android.gms.internal.ads;

import android.content.Context;
import android.content.DialogInterface;
import androidx.appcompat.app.AlertDialog;
import g.d_2;

/** Adapter: AlertDialog.Builder; callers fill the params in w, k() builds the real dialog. */
public final class gp0 {
    /** A g.d_2. */
    public final Object w;

    public gp0(Context context) {
        w = new d_2(context);
    }

    /** Positive button with the "OK" text. */
    public void p(DialogInterface.OnClickListener listener) {
        d_2 params = (d_2) w;
        params.g = params.a.getText(android.R.string.ok);
        params.h = listener;
    }

    /** create */
    public AlertDialog k() {
        d_2 p = (d_2) w;
        return new AlertDialog.Builder(p.a).setTitle(p.d).setMessage(p.f).setView(p.q)
                .setPositiveButton(p.g, p.h).setNegativeButton(p.i, p.j).setNeutralButton(p.k, p.l)
                .setCancelable(p.m).create();
    }
}
