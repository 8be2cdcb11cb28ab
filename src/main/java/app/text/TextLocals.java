package app.text;

/**
 * Per-thread scratch state of the text layout helpers.
 */
public final class TextLocals {
    public static final ThreadLocal threadLocal = new ThreadLocal();

    private TextLocals() {
    }
}
