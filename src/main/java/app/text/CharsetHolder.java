package app.text;

import java.nio.charset.Charset;

import kotlin.text.Charsets;

/** The charset text is written in: Kotlin's default, UTF-8. */
public final class CharsetHolder {
    public static final Charset CHARSET = Charsets.UTF_8;

    private CharsetHolder() {
    }
}
