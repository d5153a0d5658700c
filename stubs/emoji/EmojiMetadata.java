/*
 * Stand-in for the emoji2 metadata repository: keeps the typeface and the metadata bytes.
 */
package emoji;

import android.graphics.Typeface;

import java.nio.ByteBuffer;

public class EmojiMetadata {
    public final Typeface typeface;
    public final ByteBuffer metadata;

    public EmojiMetadata(Typeface typeface, ByteBuffer metadata) {
        this.typeface = typeface;
        this.metadata = metadata;
    }
}
