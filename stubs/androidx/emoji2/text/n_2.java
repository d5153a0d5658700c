/*
 * Stand-in for the emoji2 font-request metadata loader: context {@code a}, font helper {@code c},
 * lock {@code d} and load callback {@code h}. Fetching the font ({@code c()}) is left to a
 * subclass: no font provider is rebuilt. {@code b()} cleans up by dropping the callback.
 */
package androidx.emoji2.text;

import android.content.Context;

import callbacks.LoadCallback;
import fonthelper.FontHelper;
import provider.FontInfo;

public abstract class n_2 {
    public final Context a;
    public final FontHelper c;
    public final Object d = new Object();
    public LoadCallback h;

    public n_2(Context context, FontHelper fontHelper) {
        this.a = context;
        this.c = fontHelper;
    }

    /** Fetches the font to load. */
    public abstract FontInfo c();

    /** Clean-up after a load: the callback is dropped. */
    public void b() {
        synchronized (d) {
            h = null;
        }
    }
}
