/*
 * Checks Option. of(default, key) keeps the default value. Equality and toString go by key alone,
 * so a different default and updater still compare equal. An empty key is rejected with
 * IllegalArgumentException.
 */
package app.codec;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertThrows;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class OptionTest {
    @Test
    public void optionsAreEqualByKeyAndNeedOne() {
        Option option = Option.of(3, "decode.size");
        assertEquals(3, option.defaultValue);
        assertEquals(option, new Option("decode.size", 4, Option.DEFAULT_UPDATER));
        assertNotEquals(option, Option.of(3, "decode.other"));
        assertEquals("Option{key='decode.size'}", option.toString());
        assertThrows(IllegalArgumentException.class, () -> Option.of(3, ""));
    }
}
