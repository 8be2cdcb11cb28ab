package oc;

import kotlin.text.StringsKt;

/** StringsKt under its obfuscated name: ۦۘۗ and ۦۘۖ are indexOf of a string and of a char. */
public final class u6e6u6d6u6e5 {
    private u6e6u6d6u6e5() {
    }

    public static int ۦۘۗ(CharSequence text, String part, int start, boolean ignoreCase, int mask) {
        return StringsKt.indexOf(text, part, start, ignoreCase);
    }

    public static int ۦۘۖ(CharSequence text, char part, int start, int mask) {
        return StringsKt.indexOf(text, part, start, false);
    }
}
