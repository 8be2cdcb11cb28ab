package gesture;

import kotlin.text.CharsKt;

/**
 * Mutable int box. toString shows element and the identity hash in base 16.
 */
public final class IntRef {
    public int element = 0;

    @Override
    public final String toString() {
        int i = this.element;
        int hashCode = hashCode();
        int radix = 16;
        CharsKt.checkRadix(radix);
        // Object's identity hash, since IntRef does not override hashCode.
        String integer = Integer.toString(hashCode, radix);
        return "IntRef(element = " + i + ")@" + integer;
    }
}
