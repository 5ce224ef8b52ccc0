package com.google.android.gms.internal.measurement;

/** Stand-in for the measurement script interpreter's name reference, resolved in a scope. */
public final class q_2 extends n_2 {
    public final String name;

    public q_2(String name) {
        this.name = name;
    }
}
