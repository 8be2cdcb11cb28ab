/*
 * Lets code typed against this package's MutableState use a Compose MutableState: of(state)
 * returns an adapter whose value reads and writes and both destructuring components go to the
 * given state.
 */
package runtime;

/** Compose's MutableState under another name; of(state) hands reads and writes on to a real one. */
public interface MutableState extends ReadableState, androidx.compose.runtime.MutableState {
    /**
     * Each call makes a new wrapper that doesn't override equals, so two wrappers of one state
     * compare unequal.
     */
    static MutableState of(androidx.compose.runtime.MutableState state) {
        return new MutableState() {
            @Override
            public Object getValue() {
                return state.getValue();
            }

            @Override
            public void setValue(Object value) {
                state.setValue(value);
            }

            @Override
            public Object component1() {
                return state.component1();
            }

            @Override
            public kotlin.jvm.functions.Function1 component2() {
                return state.component2();
            }
        };
    }
}
