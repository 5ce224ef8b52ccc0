package com.google.android.gms.internal.measurement;

/** Stand-in for the measurement script interpreter's call: function(argument), resolved in a scope. */
public final class o_2 extends n_2 {
    public final String function;
    public final String argument;

    public o_2(String function, String argument) {
        this.function = function;
        this.argument = argument;
    }
}
