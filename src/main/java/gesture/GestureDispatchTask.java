package gesture;

import android.view.MotionEvent;

import prefs.PrefsStore;

import theme.DimensionValues;
import theme.LabelStyles;
import theme.ThemeBinder;
import theme.ThemeColors;

import runtime.Composer;
import runtime.ComposerOps;

import kotlin.Unit;

import functions.Function2;

/**
 * Runs one of two composable calls with captured arguments. The constructor used fixes caseIndex,
 * and so the types invoke casts first, second and third to.
 */
public final class GestureDispatchTask implements Function2 {
    // Selects which of the two bodies invoke runs
    public final int caseIndex;
    public final Object first;
    public final Object second;
    public final Object third;
    public final int flags;

    public final ComposableLambdaHolder holder;

    /**
     * Case 0: first may be any object. If a subclass were passed with the wrong declared types,
     * the casts in invoke would throw ClassCastException.
     */
    public GestureDispatchTask(ComposableLambdaHolder composableLambdaHolder, Object obj, PrefsStore prefsStore, MotionEvent motionEvent, int i10) {
        this.caseIndex = 0;
        this.holder = composableLambdaHolder;
        this.first = obj;
        this.second = prefsStore;
        this.third = motionEvent;
        this.flags = i10;
    }
    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        switch (this.caseIndex) {
            case 0:
                PrefsStore prefsStore = (PrefsStore) this.second;
                MotionEvent motionEvent = (MotionEvent) this.third;
                // Bit 1 is set on the result of changedFlags here, but on its input in case 1.
                // Keep each form as written.
                int hash = ComposerOps.changedFlags(this.flags) | 1;
                holder.dispatch(this.first, prefsStore, motionEvent, composer, hash);
                break;
            default:
                DimensionValues dimens = (DimensionValues) this.first;
                ThemeColors colors = (ThemeColors) this.second;
                LabelStyles typography = (LabelStyles) this.third;
                int hash2 = ComposerOps.changedFlags(this.flags | 1);
                ThemeBinder.bind(dimens, colors, typography, holder, composer, hash2);
                break;
        }
        return Unit.INSTANCE;
    }
    /**
     * Case 1 stores content in holder, which bind receives after the three theme values.
     */
    public GestureDispatchTask(DimensionValues dimens, ThemeColors colors, LabelStyles typography, ComposableLambdaHolder content, int i10) {
        this.caseIndex = 1;
        this.first = dimens;
        this.second = colors;
        this.third = typography;
        this.holder = content;
        this.flags = i10;
    }
}
