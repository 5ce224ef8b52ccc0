package flatbuffer;

import java.nio.ByteBuffer;

/** Stand-in for the flatbuffers Table emoji2 bundles (its fields are protected): a table at a position. */
public class FlatTable {
    public int position;
    /** a little-endian ByteBuffer */
    public Object buffer;

    public FlatTable(ByteBuffer buffer, int position) {
        this.buffer = buffer;
        this.position = position;
    }

    /** __offset: where the field at this vtable offset sits, relative to position; 0 if absent. */
    public final int fieldOffset(int vtableOffset) {
        ByteBuffer bb = (ByteBuffer) buffer;
        int vtable = position - bb.getInt(position);
        return vtableOffset < bb.getShort(vtable) ? bb.getShort(vtable + vtableOffset) : 0;
    }
}
