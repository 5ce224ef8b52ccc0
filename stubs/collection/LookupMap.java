package collection;

import androidx.collection.SimpleArrayMap;

/** Adapter: androidx.collection SimpleArrayMap (the graph's node-to-edges map; getOrDefault inherited). */
public final class LookupMap extends SimpleArrayMap {
}
