/*
 * Adapts the androidx contract to raw Object input and output, so subclasses only build the intent
 * and parse the result.
 */
package contract;

import androidx.activity.result.contract.ActivityResultContract.SynchronousResult;

import android.content.Context;
import android.content.Intent;

public abstract class ActivityResultContract extends androidx.activity.result.contract.ActivityResultContract {
	public abstract Intent createIntent(Context context, Object obj);

    /**
     * Returning null means no immediate result is offered, so the activity is always launched.
     */
    public SynchronousResult getSynchronousResult(Context context, Object obj) {
        return null;
    }

    public abstract Object parseResult(int i, Intent intent);
}
