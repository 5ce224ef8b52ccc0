package com.google.android.gms.internal.measurement;

/** Stand-in for the measurement script interpreter's internal.platform module. */
public final class m1_2 extends n_2 {
    public static final m1_2 a = new m1_2();
}
