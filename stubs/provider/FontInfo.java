/*
 * Stand-in for a font provider result: result code and font file Uri.
 */
package provider;

import android.net.Uri;

public class FontInfo {
    public final int resultCode;
    public final Uri uri;

    public FontInfo(int resultCode, Uri uri) {
        this.resultCode = resultCode;
        this.uri = uri;
    }
}
