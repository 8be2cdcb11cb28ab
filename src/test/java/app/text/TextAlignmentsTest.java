/*
 * Checks that TextAlignments' left and right are the very instances that Compose's
 * TextAlignmentAdapter holds for those alignments, compared with assertSame rather than equals.
 */
package app.text;

import static org.junit.Assert.assertSame;

import androidx.compose.ui.text.android.TextAlignmentAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TextAlignmentsTest {
    @Test
    public void leftAndRightAreTheFrameworkAlignmentsComposeUses() {
        // LayoutCompat's ALIGN_LEFT is 3, ALIGN_RIGHT 4.
        assertSame(TextAlignmentAdapter.INSTANCE.get(3), TextAlignments.INSTANCE.getLeft());
        assertSame(TextAlignmentAdapter.INSTANCE.get(4), TextAlignments.INSTANCE.getRight());
    }
}
