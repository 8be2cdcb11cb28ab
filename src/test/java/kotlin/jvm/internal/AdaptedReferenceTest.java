/*
 * Checks the equality of AdaptedReference through Ref, a minimal subclass implementing Function0.
 * Ref passes fixed numbers, String as owner, a receiver, a name and the JVM signature length()I.
 * Two references with the same receiver and name are equal and hash alike, while a different
 * receiver makes them unequal.
 */
package kotlin.jvm.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import kotlin.jvm.functions.Function0;

import org.junit.Test;

public class AdaptedReferenceTest {
    static final class Ref extends AdaptedReference implements Function0 {
        Ref(Object receiver, String name) {
            super(0, 5, String.class, receiver, name, "length()I");
        }

        @Override
        public Object invoke() {
            return null;
        }
    }

    @Test
    public void referencesToTheSameCallableAreEqual() {
        assertEquals(new Ref("a", "length"), new Ref("a", "length"));
        assertEquals(new Ref("a", "length").hashCode(), new Ref("a", "length").hashCode());
        assertNotEquals(new Ref("a", "length"), new Ref("b", "length"));
        assertEquals(2, new Ref("a", "length").ۦۖ۟);
    }
}
