/*
 * Checks that TextFieldDefaults.LABEL_STYLE equals a Material 3 Typography built with all its
 * defaults, compared with equals rather than by identity.
 */
package app.style;

import static org.junit.Assert.assertEquals;

import androidx.compose.material3.Typography;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TextFieldDefaultsTest {
    @Test
    public void labelStyleIsMaterialsDefaultTypography() {
        assertEquals(new Typography(), TextFieldDefaults.LABEL_STYLE);
    }
}
