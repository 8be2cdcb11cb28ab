package text;

import kotlin.text.StringsKt;

/** Kotlin's text helpers as the Java code calls them. */
public final class StringUtils {
    private StringUtils() {
    }

    /** The text without leading and trailing whitespace (Kotlin's trim). */
    public static CharSequence clean(CharSequence text) {
        return StringsKt.trim(text);
    }
}
