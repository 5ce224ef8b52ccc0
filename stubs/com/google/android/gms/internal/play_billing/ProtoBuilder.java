package com.google.android.gms.internal.play_billing;

/** Stand-in for protobuf-lite's message builder: v is the message, written in place. */
public abstract class ProtoBuilder {
    public final Object v;

    protected ProtoBuilder(Object message) {
        this.v = message;
    }

    /** copyOnWrite: nothing to copy, as v is never shared before b(). */
    public final void d() {
    }

    /** build */
    public final Object b() {
        return v;
    }
}
