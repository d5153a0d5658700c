/*
 * Stand-in for the core library's FontsContractCompat, only for its FontInfo: a font provider
 * result's code and font file Uri.
 */
package androidx.core.provider;

import android.net.Uri;

public class FontsContractCompat {

    public static class FontInfo {
        public final int resultCode;
        public final Uri uri;

        public FontInfo(int resultCode, Uri uri) {
            this.resultCode = resultCode;
            this.uri = uri;
        }
    }
}
