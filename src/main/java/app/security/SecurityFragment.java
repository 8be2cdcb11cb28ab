/*
 * Opens an app security screen once the fragment's activity is created. On a build whose display
 * id mentions flyme, it first tries Meizu's SHOW_APPSEC intent; on any other build, or if that
 * intent fails, it calls AppSecLauncher.launch. When the Meizu screen returns, a PermissionRecheck
 * is posted to the main thread after a delay.
 */
package app.security;

import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import floatwindow.PermissionResultListener;

import text.StringUtils;

import app.tls.AppSecLauncher;

import app.tls.ObservableUtils;

public final class SecurityFragment extends Fragment {

    public static PermissionResultListener settings;

    public SecurityFragment() {}

    @Override
    public final void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);

        // Flyme ROMs get Meizu's own app security screen first
        String propDisplayId = ObservableUtils.getProperty("ro.build.display.id");
        // The id is checked both as read and lowercased. An empty or missing id skips straight to
        // AppSecLauncher.
        if (!TextUtils.isEmpty(propDisplayId)
                && (StringUtils.contains(propDisplayId, "flyme", false) ||
                StringUtils.contains(propDisplayId.toLowerCase(), "flyme", false))) {
            try {
                Intent intent = new Intent("com.meizu.safe.security.SHOW_APPSEC");
                intent.putExtra("packageName", getActivity().getPackageName());
                startActivityForResult(intent, 199);
                return;
            } catch (Exception e) {
                try {
                    Log.getStackTraceString(e);
                    AppSecLauncher.launch(this);
                    return;
                } catch (Exception e2) {
                    Log.getStackTraceString(e2);
                    return;
                }
            }
        }

        try {
            AppSecLauncher.launch(this);
        } catch (Exception e) {
            Log.getStackTraceString(e);
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Only request code 199, the one used for the Meizu screen, schedules the recheck 500 ms
        // later on the main looper. The result code and the returned intent are not read.
        if (requestCode == 199) {
            new Handler(Looper.getMainLooper()).postDelayed(new PermissionRecheck(5, this), 500L);
        }
    }

    /**
     * The int argument is ignored.
     */
    public SecurityFragment(int i) {}
}
