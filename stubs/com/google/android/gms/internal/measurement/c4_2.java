package com.google.android.gms.internal.measurement;

/** Stand-in for the measurement script interpreter's statement: one expression. */
public final class c4_2 {
    public final n_2 expression;

    public c4_2(n_2 expression) {
        this.expression = expression;
    }
}
