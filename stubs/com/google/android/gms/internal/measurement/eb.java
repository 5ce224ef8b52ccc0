package com.google.android.gms.internal.measurement;

import java.util.Map;

/** Stand-in for the measurement script interpreter's require function: looks modules up in a registry. */
public final class eb extends n_2 {
    public final b7_2 registry;

    public eb(b7_2 registry) {
        this.registry = registry;
    }

    /** require(name): the registered module, or undefined. */
    public n_2 a(String name) {
        n_2 module = (n_2) ((Map) registry.v).get(name);
        return module != null ? module : n_2.h;
    }
}
