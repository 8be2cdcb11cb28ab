package app.dispatch;

import android.Manifest;
import android.net.Uri;

import app.config.io.AppSettings;
import function.Supplier;
import request.PermissionRequester;
import core.Unit;

/**
 * kind 0 creates settings, 1 opens the document tree picker, and any other value requests storage
 * permissions.
 */
public final class PermissionAction implements Supplier {
    public final int kind;
    public final HookFilter hookFilter;

    public PermissionAction(HookFilter hookFilter, int i) {
        this.kind = i;
        this.hookFilter = hookFilter;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: {
                return new AppSettings(hookFilter.getContext());
            }
            case 1: {
                // The encoded path is the tree primary:Android/data.
                hookFilter.documentLauncher.launch(
                    Uri.parse("content://com.android.externalstorage.documents/tree/primary%3AAndroid%2Fdata")
                );
                return Unit.INSTANCE;
            }
            default: {
                // Request code 1 identifies this request when the result comes back.
                PermissionRequester.requestPermissions(
                    hookFilter.getActivity(),
                    new String[]{
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                    },
                    1
                );
                return Unit.INSTANCE;
            }
        }
    }
}
