package flatbuffer;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/** Stand-in for emoji2's flatbuffer MetadataList: field 6 is the vector of MetadataItem tables. */
public final class MetadataTable extends FlatTable {
    public MetadataTable(ByteBuffer buffer, int position) {
        super(buffer, position);
    }

    /** getRootAsMetadataList: the root table of a finished flatbuffer. */
    public static MetadataTable root(ByteBuffer buffer) {
        buffer.order(ByteOrder.LITTLE_ENDIAN);
        return new MetadataTable(buffer, buffer.getInt(buffer.position()) + buffer.position());
    }
}
