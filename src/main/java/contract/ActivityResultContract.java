package contract;

import result.ActivityResult;

import android.content.Context;
import android.content.Intent;

public abstract class ActivityResultContract {
	public abstract Intent createIntent(Context context, Object obj);

    /**
     * Returning null means no shortcut, so the activity is launched.
     */
    public ActivityResult getSynchronousResult(Context context, Object obj) {
        return null;
    }

    public abstract Object parseResult(Intent intent, int i);
}
