package gesture;

import animation.LazyAnimationHost;
import animation.LazyAnimationSupport;
import app.browser.BrowserScreenKt;
import list.ListItemHolder;
import app.state.Key;
import state.StateRef;

import me.galriZo.feature.dexbrowser.ui.PackageTreeViewModel;
import dex.ClassInfo;

import runtime.Composer;
import runtime.ComposerOps;

import kotlin.Unit;

import functions.Function2;

/**
 * Five-way composable callback. What first, second and holder hold depends on caseIndex, which
 * only the constructor sets.
 */
public final class DispatchTask implements Function2 {
    // Selects which of the five bodies invoke runs
    public final int caseIndex;
    public final Object first;
    public final Object second;
    public final int flags;

    public final Object holder;

    public DispatchTask(ComposableLambdaHolder composableLambdaHolder, Object obj, Object obj2, int i10) {
        this.caseIndex = 0;
        this.holder = composableLambdaHolder;
        this.first = obj;
        this.second = obj2;
        this.flags = i10;
    }

    /**
     * i11 becomes caseIndex unchanged. With 1 or 3, stateRef must also be a Key or
     * LazyAnimationHost. With 2 or anything above 3, invoke fails casting holder.
     */
    public DispatchTask(StateRef stateRef, Object obj, ComposableLambdaHolder composableLambdaHolder, int i10, int i11) {
        this.caseIndex = i11;
        this.second = stateRef;
        this.first = obj;
        this.holder = composableLambdaHolder;
        this.flags = i10;
    }

    /**
     * i11 is ignored. In case 2, flags is passed to LazyAnimationSupport.run as a plain argument,
     * not as change flags.
     */
    public DispatchTask(ListItemHolder listItemHolder, Object obj, int i10, Object obj2, int i11) {
        this.caseIndex = 2;
        this.holder = listItemHolder;
        this.first = obj;
        this.flags = i10;
        this.second = obj2;
    }

    /**
     * i11 is ignored. flags reaches render as an ordinary int argument.
     */
    public DispatchTask(ClassInfo classInfo, int i10, PackageTreeViewModel initializerViewModelFactory, String str, int i11) {
        this.caseIndex = 4;
        this.holder = classInfo;
        this.flags = i10;
        this.first = initializerViewModelFactory;
        this.second = str;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        switch (this.caseIndex) {
            case 0:
                ComposableLambdaHolder composableLambdaHolder = (ComposableLambdaHolder) this.holder;
                // Case 0 sets bit 1 after changedFlags. Cases 1 and 3 set it on the input instead.
                int hash = ComposerOps.changedFlags(this.flags) | 1;
                composableLambdaHolder.run(this.first, this.second, composer, hash);
                break;
            case 1:
                Key key = (Key) this.second;
                ComposableLambdaHolder composableLambdaHolder2 = (ComposableLambdaHolder) this.holder;
                int hash2 = ComposerOps.changedFlags(this.flags | 1);
                key.bind(this.first, composableLambdaHolder2, composer, hash2);
                break;
            case 2:
                ListItemHolder listItemHolder = (ListItemHolder) this.holder;
                // Here change flags come only from the constant 1, because flags is call data.
                int hash3 = ComposerOps.changedFlags(1);
                LazyAnimationSupport.run(listItemHolder, this.first, this.flags, this.second, composer, hash3);
                break;
            case 3:
                LazyAnimationHost lazyAnimationHost = (LazyAnimationHost) this.second;
                ComposableLambdaHolder composableLambdaHolder3 = (ComposableLambdaHolder) this.holder;
                int hash4 = ComposerOps.changedFlags(this.flags | 1);
                lazyAnimationHost.animate(this.first, composableLambdaHolder3, composer, hash4);
                break;
            default:
                ClassInfo classInfo = (ClassInfo) this.holder;
                PackageTreeViewModel initializerViewModelFactory = (PackageTreeViewModel) this.first;
                String packageName = (String) this.second;
                // As in case 2, flags is an argument to render, so only the constant 1 feeds
                // changedFlags.
                int hash5 = ComposerOps.changedFlags(1);
                BrowserScreenKt.render(classInfo, this.flags, initializerViewModelFactory, packageName, composer, hash5);
                break;
        }
        return Unit.INSTANCE;
    }
}
