package com.kashem.mealtracker;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import static org.robolectric.Shadows.shadowOf;

import org.robolectric.Robolectric;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the host's MediaStore (authority "media"), which Robolectric lacks: insert returns a
 * new content://media/external/file/&lt;n&gt; whose ContentResolver.openOutputStream writes real bytes to
 * target/media/&lt;_display_name&gt; (a stream handed to Robolectric's resolver: a provider file
 * descriptor would need --add-opens java.base/java.io on Java 17).
 */
public class MediaStoreProvider extends ContentProvider {
    /**
     * Ids start at 1 and grow with each insert and are never reused. register() builds a fresh
     * provider, so every test starts again at 1.
     */
    private long next = 1;
    /** When set, writes to a new entry fail with an IOException (a full disk). */
    public boolean failWrites;
    /**
     * Every delete uri is kept here in call order, and delete always reports one row, whatever the
     * uri.
     */
    public final List<Uri> deleted = new ArrayList<>();

    /** Registers a fresh provider for authority "media" in the running Robolectric test. */
    public static MediaStoreProvider register() {
        return Robolectric.setupContentProvider(MediaStoreProvider.class, MediaStore.AUTHORITY);
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        Uri item = ContentUris.withAppendedId(uri, next++);
        // The file is named after _display_name, so a second insert with the same name overwrites
        // the first file. A missing name makes new File throw NullPointerException.
        File file = new File("target/media", values.getAsString(MediaStore.MediaColumns.DISPLAY_NAME));
        // The supplier runs at each openOutputStream, so failWrites is read when the stream opens,
        // not at insert.
        shadowOf(getContext().getContentResolver()).registerOutputStreamSupplier(item, () -> {
            if (failWrites) {
                return new OutputStream() {
                    @Override
                    public void write(int b) throws IOException {
                        // Every byte fails, so the first write throws.
                        throw new IOException("No space left on device");
                    }
                };
            }
            try {
                // Creates target/media, relative to the working directory, on first use.
                file.getParentFile().mkdirs();
                return new FileOutputStream(file);
            } catch (IOException e) {
                // A supplier cannot throw checked exceptions, so the IOException is wrapped.
                throw new UncheckedIOException(e);
            }
        });
        return item;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        // No rows are ever readable back.
        return null;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        deleted.add(uri);
        return 1;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
