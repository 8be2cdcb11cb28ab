/*
 * Runs one no-argument action for an ExtensionFragment, chosen by type: launch a folder picker,
 * request storage permissions, look up the activity's bottom navigation view, or build
 * DialogCallbacks from two ConfigCallback instances. The return value differs by type, so callers
 * must know which type they built.
 */
package app.extension.config;

import android.net.Uri;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import me.galrizo.normal.R;

import kotlin.Unit;
import dialog.DialogCallbacks;
import kotlin.jvm.functions.Function0;
import app.permission.PermissionRequester;

public final class FragmentActionInvoker implements Function0 {
    public final int type;
    public final ExtensionFragment fragment;

    public FragmentActionInvoker(ExtensionFragment fragment, int i) {
        this.type = i;
        this.fragment = fragment;
    }

    @Override // functions.Action
    public final Object invoke() {
        ExtensionFragment extensionFragment = this.fragment;
        switch (this.type) {
            case 0:
                // The fixed document-tree URI on primary external storage is passed to
                // folderLauncher as its input.
                extensionFragment.folderLauncher.launch(Uri.parse("content://com.android.externalstorage.documents/tree/primary%3AAndroid%2Fdata"));
                return Unit.INSTANCE;
            case 1:
                // Both read and write storage permissions are requested together, with 1 passed as
                // the request code.
                PermissionRequester.request(extensionFragment.requireActivity(), new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"}, 1);
                return Unit.INSTANCE;
            case 2:
                // This type returns the view instead of Unit; requireActivity throws
                // IllegalStateException when the fragment is not attached, so it must only run
                // while attached.
                return (BottomNavigationView) extensionFragment.requireActivity().findViewById(R.id.bottomNavigationView);
            default:
                // Indices 0 and 1 select the two ConfigCallback behaviours that DialogCallbacks
                // receives.
                return new DialogCallbacks(new ConfigCallback(extensionFragment, 0), new ConfigCallback(extensionFragment, 1));
        }
    }
}
