package text;

/**
 * Starts a file name: the name followed by the separator; callers append the date.
 */
public final class FileNameBuilder {
    /** "Rahim" and "_" give a builder holding "Rahim_". */
    public static StringBuilder buildPrefix(String name, String sep) {
        // A null name makes the StringBuilder constructor throw NullPointerException. A builder is
        // returned so callers can append without copying.
        return new StringBuilder(name).append(sep);
    }
}
