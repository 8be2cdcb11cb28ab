package app.tls;

import android.app.Fragment;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

/** The float-window library's generic overlay permission request. */
public final class AppSecLauncher {
    private AppSecLauncher() {
    }

    /** Opens the system's overlay permission screen for this app; its result comes back as request 199. */
    public static void launch(Fragment fragment) {
        Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION);
        intent.setData(Uri.parse("package:" + fragment.getActivity().getPackageName()));
        fragment.startActivityForResult(intent, 199);
    }
}
