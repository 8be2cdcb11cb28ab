/*
 * Mirrors DetailViewModelSource for a RecordActivity: kind 0 yields the default ViewModel provider
 * factory, kind 1 the ViewModelStore, and every other kind the default creation extras.
 */
package ve;

import kotlin.jvm.functions.Function0;

import me.galriZo.feature.record.ui.RecordActivity;

public final class RecordViewModelSource
implements Function0 {
    public final RecordActivity activity;
    public final int kind;

    public RecordViewModelSource(RecordActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }
    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
            return this.activity.getDefaultViewModelProviderFactory();
            case 1:
            return this.activity.getViewModelStore();
            default:
            break;
        }
        // Any kind other than 0 or 1 ends here.
        return this.activity.getDefaultViewModelCreationExtras();
    }
}
