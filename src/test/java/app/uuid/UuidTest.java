/*
 * Checks that Uuid prints like java.util.UUID for the same two longs and that NIL prints as all
 * zeros. It also checks that equal halves give equal values and that compareTo treats the high
 * half as unsigned, so Long.MIN_VALUE ranks above 1.
 */
package app.uuid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.UUID;

import org.junit.Test;

public class UuidTest {
    @Test
    public void printsAsUuidAndSortsUnsigned() {
        long msb = 0x0123456789abcdefL, lsb = 0xfedcba9876543210L;
        assertEquals(new UUID(msb, lsb).toString(), new Uuid(msb, lsb).toString());
        assertEquals("00000000-0000-0000-0000-000000000000", Uuid.NIL.toString());
        assertTrue(new Uuid(Long.MIN_VALUE, 0).compareTo(new Uuid(1, 0)) > 0);
        assertEquals(new Uuid(msb, lsb), new Uuid(msb, lsb));
    }
}
