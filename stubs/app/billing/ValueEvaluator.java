package app.billing;

import com.google.android.gms.internal.measurement.eb;
import com.google.android.gms.internal.measurement.n_2;
import com.google.android.gms.internal.measurement.o_2;
import com.google.android.gms.internal.measurement.q_2;

import script.Scope;

/** Stand-in for the measurement script evaluator (kind 15): resolves names and require calls. */
public final class ValueEvaluator {
    public final int kind;

    public ValueEvaluator(int kind) {
        this.kind = kind;
    }

    /** A q_2 gives the value its name has in scope; an o_2 calls a require function; others pass. */
    public n_2 evaluate(Scope scope, n_2 value) {
        if (value instanceof q_2) {
            return scope.get(((q_2) value).name);
        }
        if (value instanceof o_2) {
            o_2 call = (o_2) value;
            n_2 function = scope.get(call.function);
            return function instanceof eb ? ((eb) function).a(call.argument) : n_2.h;
        }
        return value;
    }
}
