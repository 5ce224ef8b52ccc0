package com.google.android.gms.internal.measurement;

/** Stand-in for the measurement script interpreter's value type. */
public class n_2 {
    /** the undefined value */
    public static final n_2 h = new n_2();
}
