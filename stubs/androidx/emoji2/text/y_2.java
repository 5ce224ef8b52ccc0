package androidx.emoji2.text;

import java.util.HashMap;

/** Stand-in for emoji2's MetadataRepo.Node: a trie over codepoints. */
public final class y_2 {
    public final HashMap<Integer, y_2> children;
    /** the emoji ending at this node, if any */
    public q_2 data;

    public y_2(int size) {
        children = new HashMap<>(size);
    }

    /** put: codepoints start..end (inclusive) of data lead to the node that holds it. */
    public void a(q_2 data, int start, int end) {
        int codepoint = data.getCodepointAt(start);
        y_2 node = children.get(codepoint);
        if (node == null) {
            node = new y_2(1);
            children.put(codepoint, node);
        }
        if (end > start) {
            node.a(data, start + 1, end);
        } else {
            node.data = data;
        }
    }
}
