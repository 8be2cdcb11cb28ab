/*
 * Supplies one of three ViewModel pieces from a RecordDetailActivity, chosen by kind: 0 gives the
 * default provider factory, 1 the ViewModelStore, and any other kind the default creation extras.
 */
package ve;

import kotlin.jvm.functions.Function0;

import me.galriZo.feature.record.ui.RecordDetailActivity;

public final class DetailViewModelSource
implements Function0 {
    public final RecordDetailActivity activity;
    public final int kind;

    public DetailViewModelSource(RecordDetailActivity activity, int kind) {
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
        // Reached for every kind other than 0 and 1.
        return this.activity.getDefaultViewModelCreationExtras();
    }
}
