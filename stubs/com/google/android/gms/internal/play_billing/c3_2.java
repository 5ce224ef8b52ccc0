package com.google.android.gms.internal.play_billing;

/** Stand-in for the n5_2 message builder. */
public final class c3_2 extends ProtoBuilder {
    c3_2() {
        super(new n5_2());
    }
}
