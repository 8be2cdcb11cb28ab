package app.browser;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

import kotlin.Unit;

/**
 * One class serves several callbacks. The variant picks the branch, and captured must have the
 * type that branch casts to, or a ClassCastException is thrown.
 */
public final class ActionLambda implements Function3 {
    public final int variant;
    public final Object captured;

    public ActionLambda(int i, Object obj) {
        this.variant = i;
        this.captured = obj;
    }

    /**
     * The second argument is not stored, and this form always produces variant 2.
     */
    public ActionLambda(zc.OwnedMutex lock, zc.ContinuationWithOwner other) {
        this.variant = 2;
        this.captured = lock;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.variant) {
            case 0:
                c.ResultLauncher callback = (c.ResultLauncher) this.captured;
                c0.RowScopeHolder rowScope = (c0.RowScopeHolder) obj;
                s0.Composer $composer = (s0.Composer) obj2;
                int i = (Integer) obj3;
                if ($composer.shouldExecute(i & 1, (i & 17) != 16)) {
                    // Reuse the remembered click handler unless the callback changed
                    boolean changed = $composer.changedInstance(callback);
                    Object rememberedValue = $composer.rememberedValue();
                    // A new handler is built and stored only when the callback changed or the slot
                    // still holds the Composer.Empty marker.
                    if (changed || rememberedValue == s0.ComposerDefaults.EMPTY) {
                        rememberedValue = new app.config.ui.PickFileAction(22, callback);
                        $composer.updateRememberedValue(rememberedValue);
                    }
                    o0.ButtonComposables.textButton((Function0) rememberedValue, null, false, null, null, null, null, DialogContents.BUTTON_CONTENT, $composer, 805306368);
                } else {
                    $composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 1:
                ((kotlin.jvm.functions.Function1) this.captured).invoke((Throwable) obj);
                return Unit.INSTANCE;
            case 2:
                zc.OwnedMutex lock = (zc.OwnedMutex) this.captured;
                Throwable it = (Throwable) obj;
                // The field is cleared before lock.unlock runs, so that call already sees it as null.
                // The Throwable is not used.
                zc.OwnedMutex.OWNER.set(lock, null);
                lock.unlock(null);
                return Unit.INSTANCE;
            default:
                ((kotlinx.coroutines.sync.Semaphore) this.captured).release();
                return Unit.INSTANCE;
        }
    }
}
