/*
 * Stand-in for the emoji2 font file helpers: maps a font file into memory; reading its metadata is
 * plain.
 */
package emoji;

import android.content.Context;
import android.net.Uri;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;

public final class EmojiFiles {
    /** Maps the file behind the Uri read-only, or null when it cannot be opened as a file. */
    public static MappedByteBuffer mapFont(Context context, Uri uri) {
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            if (!(in instanceof FileInputStream)) {
                return null;
            }
            FileChannel channel = ((FileInputStream) in).getChannel();
            return channel.map(FileChannel.MapMode.READ_ONLY, 0, channel.size());
        } catch (IOException e) {
            return null;
        }
    }

    /** Plain: no emoji metadata parser; the mapped bytes are handed on as they are. */
    public static ByteBuffer readMetadata(MappedByteBuffer buffer) {
        return buffer;
    }
}
