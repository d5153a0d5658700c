/*
 * Stand-in for the typeface builder of fetched fonts; plain: no font engine, gives the default
 * typeface of the style.
 */
package fonts;

import android.content.Context;
import android.graphics.Typeface;

import androidx.core.provider.FontsContractCompat.FontInfo;

public class TypefaceFactory {
    public static TypefaceFactory impl = new TypefaceFactory();

    public Typeface createTypeface(Context context, FontInfo[] fonts, int style) {
        return Typeface.defaultFromStyle(style);
    }
}
