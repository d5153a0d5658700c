/*
 * Stand-in for the emoji2 metadata reader of a mapped font file; plain.
 */
package emoji;

import java.nio.ByteBuffer;
import java.nio.MappedByteBuffer;

public final class EmojiFiles {
    /** Plain: no emoji metadata parser; the mapped bytes are handed on as they are. */
    public static ByteBuffer readMetadata(MappedByteBuffer buffer) {
        return buffer;
    }
}
