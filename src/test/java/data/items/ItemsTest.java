/*
 * Checks that ListedItem equals dexlib2's ImmutableMethodReference with the same class, name,
 * parameter types and return type, and prints in the form class->name(params)return. It also
 * checks that SimpleItem equals ImmutableFieldReference and prints as class->name:type.
 */
package data.items;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import com.google.common.collect.ImmutableList;

import java.util.Arrays;
import java.util.List;

import org.jf.dexlib2.immutable.reference.ImmutableFieldReference;
import org.jf.dexlib2.immutable.reference.ImmutableMethodReference;
import org.junit.Test;

public class ItemsTest {
    @Test
    public void listedItemIsAMethodReferenceWithACopiedList() {
        // A StringBuilder among the strings shows that parameters are compared as text, not by
        // their CharSequence class.
        List<CharSequence> params = Arrays.asList("I", new StringBuilder("Ljava/lang/String;"), "J", "Z", "[B");
        ListedItem item = new ListedItem("Lcom/a/B;", "run", params, "V");
        assertEquals(new ImmutableMethodReference("Lcom/a/B;", "run",
                ImmutableList.of("I", "Ljava/lang/String;", "J", "Z", "[B"), "V"), item);
        assertEquals("Lcom/a/B;->run(ILjava/lang/String;JZ[B)V", item.toString());
        // The parameter list cannot be changed through getItems, and below a null list reads back
        // as empty.
        assertThrows(UnsupportedOperationException.class, () -> item.getItems().add("I"));
        assertEquals(0, new ListedItem("Lcom/a/B;", "run", null, "V").getItems().size());
    }

    @Test
    public void simpleItemIsAFieldReference() {
        SimpleItem item = new SimpleItem("Lcom/a/B;", "count", "I");
        assertEquals(new ImmutableFieldReference("Lcom/a/B;", "count", "I"), item);
        assertEquals("Lcom/a/B;->count:I", item.toString());
    }
}
