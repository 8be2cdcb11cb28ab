/*
 * Logs each activity lifecycle step at debug level under the Lifecycle tag, naming the activity by
 * its simple class name; it only logs once registered with an Application.
 */
package debug;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;

/**
 * Logs each activity's lifecycle, for debugging.
 */
public final class DebugLifecycleCallbacks implements Application.ActivityLifecycleCallbacks {
    private static final String TAG = "Lifecycle";

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        // getSimpleName gives the bare class name, as in "MainActivity created"; an anonymous
        // activity class logs an empty name.
        Log.d(TAG, activity.getClass().getSimpleName() + " created");
    }

    @Override
    public void onActivityStarted(Activity activity) {
        Log.d(TAG, activity.getClass().getSimpleName() + " started");
    }

    @Override
    public void onActivityResumed(Activity activity) {
        Log.d(TAG, activity.getClass().getSimpleName() + " resumed");
    }

    @Override
    public void onActivityPaused(Activity activity) {
        Log.d(TAG, activity.getClass().getSimpleName() + " paused");
    }

    @Override
    public void onActivityStopped(Activity activity) {
        Log.d(TAG, activity.getClass().getSimpleName() + " stopped");
    }

    /**
     * State saves are not logged; the interface requires the method, so it stays empty.
     */
    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        Log.d(TAG, activity.getClass().getSimpleName() + " destroyed");
    }
}
