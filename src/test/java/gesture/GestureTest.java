package gesture;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class GestureTest {
    @Test
    public void intRefShowsElementAndIdentityHash() {
        IntRef ref = new IntRef();
        ref.element = 7;
        assertEquals("IntRef(element = 7)@" + Integer.toString(ref.hashCode(), 16), ref.toString());
    }
}
