package util;

import androidx.core.util.Pools;

/** Adapter: androidx.core Pools.SimplePool (the graph's list pool). */
public final class ObjectPool extends Pools.SimplePool {
    /** kind is R8's tag for the merged class; this pool has one kind. */
    public ObjectPool(int size, int kind) {
        super(size);
    }
}
