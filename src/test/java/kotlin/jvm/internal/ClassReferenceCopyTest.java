package kotlin.jvm.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import org.junit.Test;

public class ClassReferenceCopyTest {
    private static String names(Class<?> type) {
        u6e6u6d6u6e7 ref = new u6e6u6d6u6e7(type);
        return ref.ۦۖۨ() + " " + ref.ۦۖ۬();
    }

    @Test
    public void namesAndInstancesAsKotlinReflectionGivesThem() {
        assertEquals("kotlin.String String", names(String.class));
        assertEquals("kotlin.IntArray IntArray", names(int[].class));
        assertEquals("kotlin.Array Array", names(String[].class));
        assertEquals("java.lang.Thread Thread", names(Thread.class));
        Function1<Object, Object> identity = x -> x;
        assertTrue(new u6e6u6d6u6e7(Function1.class).ۥۡ۬ۥ(identity));
        assertFalse(new u6e6u6d6u6e7(Function2.class).ۥۡ۬ۥ(identity));
        assertTrue(new u6e6u6d6u6e7(int.class).ۥۡ۬ۥ(3));
        assertEquals(new u6e6u6d6u6e7(Integer.class), new u6e6u6d6u6e7(int.class));
    }
}
