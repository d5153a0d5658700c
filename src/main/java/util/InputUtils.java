package util;

import android.widget.TextView;

/**
 * Text helpers shared by the member screens.
 */
public final class InputUtils {
    /** The view's text with leading and trailing spaces removed. */
    public static String textOf(TextView textView) {
        // trim() removes every character up to U+0020, including tabs and newlines, not only
        // spaces.
        return textView.getText().toString().trim();
    }

    /** Prefix followed by the number, e.g. "Switch_" and 4 give "Switch_4". */
    public static String join(String prefix, int i) {
        // A negative number keeps its sign: "Switch_" and -1 give "Switch_-1".
        return prefix + i;
    }

    /** True for null or zero-length text. */
    public static boolean isEmpty(CharSequence text) {
        // Whitespace counts as content here, unlike the trimmed result of textOf().
        return text == null || text.length() == 0;
    }
}
