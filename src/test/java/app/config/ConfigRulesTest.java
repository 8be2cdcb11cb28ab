/*
 * Plain JUnit checks for hook rule input. HookItemRules.firstMissing returns a number for each
 * mode and set of filled fields: 0 in the complete cases shown for modes 0, 2, 3 and 8, and other
 * values otherwise. SignatureParser turns smali type descriptors and member references into Java
 * names and typed signatures.
 */
package app.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import app.config.model.HookItemRules;

import org.junit.Test;

import java.util.Arrays;

import app.config.io.SignatureParser;
import signature.FieldSignature;
import signature.MethodSignature;

public class ConfigRulesTest {
    /**
     * firstMissing takes the return type before the value and the field last. Its three other
     * arguments stay empty here.
     */
    private static int check(int mode, String className, String method, String field, String value, String returnType) {
        return HookItemRules.firstMissing(mode, className, method, "", returnType, value, "", "", field);
    }

    @Test
    public void eachModeNeedsItsFields() {
        assertEquals(0, check(0, "a.B", "f", "", "1", ""));
        // Mode 0 with no value gives 4. With value "1" it gives 0.
        assertEquals(4, check(0, "a.B", "f", "", "", ""));
        // Mode 2 without a class gives 1, and with a class it gives 0.
        assertEquals(1, check(2, "", "f", "", "", ""));
        assertEquals(0, check(2, "a.B", "f", "", "", ""));
        // A static field is set without a method; an instance field needs the method's object.
        assertEquals(0, check(3, "a.B", "", "x", "1", ""));
        assertEquals(2, check(4, "a.B", "", "x", "1", ""));
        // Mode 9 with class and method still gives 3, and mode 10 gives 5 even with a value. Mode
        // 11, with every field passed here filled, gives -1.
        assertEquals(3, check(9, "a.B", "f", "", "", ""));
        assertEquals(0, check(8, "a.B", "", "x", "", ""));
        assertEquals(5, check(10, "a.B", "f", "", "1", ""));
        assertEquals(-1, check(11, "a.B", "f", "x", "1", "c.D"));
    }

    @Test
    public void smaliTypesBecomeJavaNames() {
        assertEquals("int,java.lang.String,long[]", SignatureParser.normalizeTypes("ILjava/lang/String;[J"));
        assertEquals("int,boolean", SignatureParser.normalizeTypes("IZ"));
        // Words and Java names stay as typed; so does a lone V.
        assertEquals("int, java.lang.String", SignatureParser.normalizeTypes("int, java.lang.String"));
        assertEquals("V", SignatureParser.normalizeTypes("V"));
        // An L without a closing semicolon is not read as a descriptor and comes back unchanged.
        assertEquals("Lbroken", SignatureParser.normalizeTypes("Lbroken"));
        assertEquals("com.a.B", SignatureParser.toClassName("Lcom/a/B;"));
        // toClassName converts a plain L...; descriptor. An array descriptor is returned
        // unchanged.
        assertEquals("[Lcom/a/B;", SignatureParser.toClassName("[Lcom/a/B;"));
    }

    @Test
    public void memberReferencesAreParsed() {
        // The register list and the text after # do not appear in the result. The class, name,
        // parameter types and return type come from the Lclass;->name(params)return part.
        MethodSignature method = (MethodSignature) SignatureParser.parseSignature(
                "invoke-virtual {v0, v1}, Lcom/a/B;->f(I[Ljava/lang/String;)Z # call");
        assertEquals("com.a.B", method.className);
        assertEquals("f", method.methodName);
        assertEquals(Arrays.asList("int", "java.lang.String[]"), method.paramTypes);
        assertEquals("boolean", method.returnType);
        FieldSignature field = (FieldSignature) SignatureParser.parseSignature("sget-object v0, Lcom/a/B;->x:Ljava/lang/String;");
        // The sget-object instruction gives a field marked static.
        assertTrue(field.isStatic);
        assertEquals("x", field.fieldName);
        assertEquals("java.lang.String", field.fieldType);
        // A dotted name with no -> is not a member reference and gives null.
        assertNull(SignatureParser.parseSignature("com.a.B"));
    }
}
