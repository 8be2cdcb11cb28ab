/*
 * Composable lambda that calls RenderContext.step with a stored index and payload. Kind 1 runs
 * only when the composer's changed flags call for it. Kind 0 always runs and passes fixed flags
 * taken from keyOf(1).
 */
package app.list;

import kotlin.jvm.functions.Function2;
import s0.Composer;
import s0.ComposerOps;
import kotlin.Unit;

public final class StepRunner implements Function2 {

    public final int kind;
    public final RenderContext context;
    public final int index;
    public final Object payload;

    public StepRunner(RenderContext renderContext, int drawIndex, Object saver, int mask) {
        this.kind = 0;
        this.context = renderContext;
        this.index = drawIndex;
        this.payload = saver;
    }

    public StepRunner(int drawIndex, RenderContext renderContext, Object gestureState) {
        this.kind = 1;
        this.context = renderContext;
        this.index = drawIndex;
        this.payload = gestureState;
    }

    @Override
    public final Object invoke(Object o1, Object o2) {
        Composer composer = (Composer) o1;
        Integer changed = (Integer) o2;
        int bits;
        switch (this.kind) {
            case 1:
                bits = changed.intValue();
                // The changed flags gate the call; when shouldExecute returns false, step is not
                // called and the group is skipped to its end.
                if (composer.shouldExecute(bits & 1, ((bits & 3) != 2)) == true) {
                    this.context.step(this.index, this.payload, composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                break;
            default:
                // The argument's value is ignored, and this line only fails when it is null; the
                // flags are recomputed through keyOf(1) instead.
                changed.getClass();
                bits = ComposerOps.keyOf(1);
                this.context.step(index, this.payload, composer, bits);
                break;
        }
        return Unit.INSTANCE;
    }
}
