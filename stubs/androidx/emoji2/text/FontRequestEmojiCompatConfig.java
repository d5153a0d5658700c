/*
 * Stand-in for the emoji2 FontRequestEmojiCompatConfig, only for two of its nested classes: the font
 * provider helper (empty) and the font-request metadata loader, with its context, font provider
 * helper, lock and load callback. Fetching the font ({@code retrieveFontInfo()}) is left to a
 * subclass: no font provider is rebuilt. {@code cleanUp()} drops the callback.
 */
package androidx.emoji2.text;

import android.content.Context;

import androidx.core.provider.FontsContractCompat.FontInfo;
import callbacks.LoadCallback;

public class FontRequestEmojiCompatConfig {

    public static class FontProviderHelper {
    }

    public abstract static class FontRequestMetadataLoader {
        public final Context mContext;
        public final FontProviderHelper mFontProviderHelper;
        public final Object mLock = new Object();
        public LoadCallback mCallback;

        public FontRequestMetadataLoader(Context context, FontProviderHelper fontProviderHelper) {
            this.mContext = context;
            this.mFontProviderHelper = fontProviderHelper;
        }

        /** Fetches the font to load. */
        public abstract FontInfo retrieveFontInfo();

        /** Clean-up after a load: the callback is dropped. */
        public void cleanUp() {
            synchronized (mLock) {
                // Only drops the callback; emoji2 also unregisters its observer and handlers.
                mCallback = null;
            }
        }
    }
}
