package androidx.emoji2.text;

import app.billing.PurchaseHelper;

import flatbuffer.FlatTable;

import java.nio.ByteBuffer;

/** Stand-in for emoji2's EmojiMetadata: item index of the owner's MetadataTable (owner.state). */
public final class q_2 {
    public final PurchaseHelper owner;
    public final int index;

    public q_2(PurchaseHelper owner, int index) {
        this.owner = owner;
        this.index = index;
    }

    /** The index-th table of the list vector (field 6). */
    public FlatTable c() {
        FlatTable list = (FlatTable) owner.state;
        ByteBuffer bb = (ByteBuffer) list.buffer;
        int element = vector(list, 6) + 4 + index * 4;
        return new FlatTable(bb, element + bb.getInt(element));
    }

    /** Number of codepoints (vector field 16 of the item). */
    public int b() {
        FlatTable item = c();
        return item.fieldOffset(16) != 0 ? ((ByteBuffer) item.buffer).getInt(vector(item, 16)) : 0;
    }

    public int getCodepointAt(int i) {
        FlatTable item = c();
        return ((ByteBuffer) item.buffer).getInt(vector(item, 16) + 4 + i * 4);
    }

    /** Where the vector of field vtableOffset starts (its length word). */
    private static int vector(FlatTable table, int vtableOffset) {
        int at = table.position + table.fieldOffset(vtableOffset);
        return at + ((ByteBuffer) table.buffer).getInt(at);
    }
}
