package com.google.android.gms.internal.measurement;

import script.Scope;

/** Stand-in for the measurement script interpreter's statement runner. */
public final class f4_2 {
    /** The statement's value, not yet resolved. */
    public static n_2 o(c4_2 statement) {
        return statement.expression;
    }

    /** Counts one executed statement in the scope's runtime.counter. */
    public static void x(Scope scope) {
        scope.define("runtime.counter", new g_2(((g_2) scope.get("runtime.counter")).value + 1));
    }
}
