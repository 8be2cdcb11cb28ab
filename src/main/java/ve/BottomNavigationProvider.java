/*
 * One Function0 serves three jobs for a RecordFragment, chosen by kind: kind 0 and every kind
 * other than 1 launch a fetch coroutine through RecordFragment.launchCoroutine, while kind 1 looks
 * up the bottom navigation view.
 */
package ve;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import kotlin.jvm.functions.Function0;

import me.galrizo.normal.R;

import kotlin.Unit;

public final class BottomNavigationProvider
implements Function0 {
    public final int kind;
    public final RecordFragment fragment;

    public BottomNavigationProvider(RecordFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }
    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        RecordFragment fragment = this.fragment;
        // Kind 0 passes 0 to SuspendFetchLambda and any other kind except 1 passes 1. Both of
        // these paths return Unit.
        switch (kind) {
            case 0:
            RecordFragment.launchCoroutine(fragment, new SuspendFetchLambda(fragment, null, 0), 1);
            return unit;
            case 1:
            // Kind 1 returns the view itself instead of Unit. It is found by id on each call, not
            // cached.
            return (BottomNavigationView) fragment.getRootView().findViewById(R.id.bottomNavigationView);
            default:
            break;
        }
        RecordFragment.launchCoroutine(fragment, new SuspendFetchLambda(fragment, null, 1), 1);
        return unit;
    }
}
