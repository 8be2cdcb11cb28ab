package app.browser;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

import sb.u6e6u6d7u6e5;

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
    public ActionLambda(zc.u6e6u6d6u6ec lock, zc.u6e6u6d6u6e8 other) {
        this.variant = 2;
        this.captured = lock;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.variant) {
            case 0:
                c.ResultLauncher callback = (c.ResultLauncher) this.captured;
                c0.RowScopeHolder rowScope = (c0.RowScopeHolder) obj;
                s0.u6e6u6d6u6dc $composer = (s0.u6e6u6d6u6dc) obj2;
                int i = (Integer) obj3;
                if ($composer.ۦۘۤ(i & 1, (i & 17) != 16)) {
                    // Reuse the remembered click handler unless the callback changed
                    boolean changed = $composer.ۦۖۦ(callback);
                    Object rememberedValue = $composer.ۦۗۖ();
                    // A new handler is built and stored only when the callback changed or the slot
                    // still holds the s0.u6e6u6d6u6db.ۦۖ۫ marker.
                    if (changed || rememberedValue == s0.u6e6u6d6u6db.ۦۖ۫) {
                        rememberedValue = new app.config.ui.CallbackLambda(22, callback);
                        $composer.ۦۙۥ(rememberedValue);
                    }
                    o0.u6e6u6d9u6ec.ۦۖ۫((Function0) rememberedValue, null, false, null, null, null, null, DialogContents.BUTTON_CONTENT, $composer, 805306368);
                } else {
                    $composer.ۦۘۨ();
                }
                return u6e6u6d7u6e5.ۦۖ۫;
            case 1:
                ((s0.u6e6u6d9u6db) this.captured).invoke((Throwable) obj);
                return u6e6u6d7u6e5.ۦۖ۫;
            case 2:
                zc.u6e6u6d6u6ec lock = (zc.u6e6u6d6u6ec) this.captured;
                Throwable it = (Throwable) obj;
                // The field is cleared before lock.ۦۖۨ runs, so that call already sees it as null.
                // The Throwable is not used.
                zc.u6e6u6d6u6ec.ۦۖۜ.set(lock, null);
                lock.ۦۖۨ(null);
                return u6e6u6d7u6e5.ۦۖ۫;
            default:
                ((zc.u6e6u6d6u6e1) this.captured).ۦۖ۬();
                return u6e6u6d7u6e5.ۦۖ۫;
        }
    }
}
