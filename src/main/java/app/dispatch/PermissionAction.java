/*
 * Supplier whose invoke picks one of three actions by kind. Kind 0 builds AppSettings from the
 * fragment's context, and kind 1 opens the fragment's document launcher at a fixed storage tree
 * URI. Any other value asks the fragment's activity for read and write external storage
 * permissions, with request code 1.
 */
package app.dispatch;

import android.Manifest;
import android.net.Uri;

import app.config.io.AppSettings;
import functions.Supplier;
import app.permission.PermissionRequester;
import kotlin.Unit;
import app.action.PermissionFragment;

public final class PermissionAction implements Supplier {
    public final int kind;
    public final PermissionFragment hookFilter;

    /**
     * The fragment comes first and the kind second, the reverse of the field order.
     */
    public PermissionAction(PermissionFragment hookFilter, int i) {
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
                hookFilter.getDocumentLauncher().launch(
                    Uri.parse("content://com.android.externalstorage.documents/tree/primary%3AAndroid%2Fdata")
                );
                // Kinds other than 0 return Unit.INSTANCE, Kotlin's no-value result, so only kind
                // 0 yields an object the caller can use.
                return Unit.INSTANCE;
            }
            default: {
                PermissionRequester.request(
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
