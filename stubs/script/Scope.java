package script;

import app.billing.ValueEvaluator;

import com.google.android.gms.internal.measurement.n_2;

import java.util.HashMap;

/** Stand-in for the measurement script interpreter's scope: names to values, falling back to the parent. */
public final class Scope {
    public final Scope parent;
    public final ValueEvaluator evaluator;
    private final HashMap<String, n_2> values = new HashMap<>();

    public Scope(Scope parent, ValueEvaluator evaluator) {
        this.parent = parent;
        this.evaluator = evaluator;
    }

    public Scope createChild() {
        return new Scope(this, evaluator);
    }

    public void define(String name, n_2 value) {
        values.put(name, value);
    }

    /** The value here or in a parent; undefined (n_2.h) if none. */
    public n_2 get(String name) {
        if (values.containsKey(name)) {
            return values.get(name);
        }
        return parent != null ? parent.get(name) : n_2.h;
    }
}
