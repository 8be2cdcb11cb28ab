/*
 * Checks that ClassReferenceCopy gives Kotlin names for Java classes: String and int[] become
 * kotlin.String and kotlin.IntArray, and an object array such as String[] becomes kotlin.Array. A
 * class with no Kotlin counterpart, such as Thread, keeps its Java name. It also checks isInstance
 * against function interfaces of different arity and primitives, and that int and Integer
 * references are equal.
 */
package kotlin.jvm.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import org.junit.Test;

public class ClassReferenceCopyTest {
    /**
     * Joins the qualified and simple names with one space so each class needs a single assertion.
     */
    private static String names(Class<?> type) {
        ClassReferenceCopy ref = new ClassReferenceCopy(type);
        return ref.getQualifiedName() + " " + ref.getSimpleName();
    }

    @Test
    public void namesAndInstancesAsKotlinReflectionGivesThem() {
        assertEquals("kotlin.String String", names(String.class));
        assertEquals("kotlin.IntArray IntArray", names(int[].class));
        assertEquals("kotlin.Array Array", names(String[].class));
        assertEquals("java.lang.Thread Thread", names(Thread.class));
        Function1<Object, Object> identity = x -> x;
        assertTrue(new ClassReferenceCopy(Function1.class).isInstance(identity));
        assertFalse(new ClassReferenceCopy(Function2.class).isInstance(identity));
        // The 3 is autoboxed to Integer, which the int reference accepts.
        assertTrue(new ClassReferenceCopy(int.class).isInstance(3));
        assertEquals(new ClassReferenceCopy(Integer.class), new ClassReferenceCopy(int.class));
    }
}
