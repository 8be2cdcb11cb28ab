/*
 * Holds a 128-bit identifier as two final longs. It provides value equality, an unsigned ordering
 * that compares the high half first, and a hyphenated 36-character text form.
 */
package app.uuid;

import java.io.Serializable;

import kotlin.text.Charsets;

import app.ui.util.DialogUtils;

public final class Uuid implements Comparable, Serializable {
    public static final UuidGenerator GENERATOR = new UuidGenerator();
    public static final Uuid NIL = new Uuid(0L, 0L);
    public final long mostSignificantBits;
    public final long leastSignificantBits;

    public Uuid(long mostSignificantBits, long leastSignificantBits) {
        this.mostSignificantBits = mostSignificantBits;
        this.leastSignificantBits = leastSignificantBits;
    }

    // Compares both halves as unsigned values.
    @Override
    public final int compareTo(Object other) {
        Uuid that = (Uuid) other;
        long thisMost = this.mostSignificantBits;
        long thatMost = that.mostSignificantBits;
        if (thisMost != thatMost) {
            // XOR with Long.MIN_VALUE flips the sign bit, so a signed compare gives unsigned
            // order. For example, -1 becomes Long.MAX_VALUE and 1 becomes Long.MIN_VALUE + 1, so a
            // half made of all one bits sorts after 1.
            return Long.compare(thisMost ^ Long.MIN_VALUE, thatMost ^ Long.MIN_VALUE);
        }
        long thisLeast = this.leastSignificantBits;
        long thatLeast = that.leastSignificantBits;
        return Long.compare(thisLeast ^ Long.MIN_VALUE, thatLeast ^ Long.MIN_VALUE);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Uuid)) {
            return false;
        }
        Uuid uuid = (Uuid) other;
        return this.mostSignificantBits == uuid.mostSignificantBits && this.leastSignificantBits == uuid.leastSignificantBits;
    }

    @Override
    public final int hashCode() {
        // Folds the two halves into one long, then folds its upper 32 bits into the lower ones.
        // Equal values therefore hash equally, as equals requires.
        long hilo = this.mostSignificantBits ^ this.leastSignificantBits;
        return (int) (hilo ^ (hilo >> 32));
    }

    @Override
    public final String toString() {
        // The 36 bytes hold hex text plus four hyphens at indexes 8, 13, 18 and 23, giving groups
        // of 8, 4, 4, 4 and 12 characters. The high half is written into the first three groups
        // and the low half into the last two.
        byte[] buf = new byte[36];
        long msb = this.mostSignificantBits;
        long lsb = this.leastSignificantBits;
        DialogUtils.writeHex(msb, buf, 0, 0, 4);
        buf[8] = '-';
        DialogUtils.writeHex(msb, buf, 9, 4, 6);
        buf[13] = '-';
        DialogUtils.writeHex(msb, buf, 14, 6, 8);
        buf[18] = '-';
        DialogUtils.writeHex(lsb, buf, 19, 0, 2);
        buf[23] = '-';
        DialogUtils.writeHex(lsb, buf, 24, 2, 8);
        return new String(buf, Charsets.UTF_8);
    }
}
