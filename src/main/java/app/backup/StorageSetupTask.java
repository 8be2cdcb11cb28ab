/*
 * Performs one storage-related step for MainActivity, chosen by variant, when invoked as a
 * no-argument function. The picker and permission cases return Unit, while the other two return
 * the object they build, so callers must interpret the result according to the variant they
 * created.
 */
package app.backup;

import android.net.Uri;

import me.galriZo.feature.main.ui.MainActivity;

import app.config.io.AppSettings;

import kotlin.jvm.functions.Function0;
import app.permission.PermissionRequester;

import kotlin.Unit;

public final class StorageSetupTask implements Function0 {
    /** Selects the task: 0 opens the data folder, 1 asks for storage permissions, 2 builds the settings, else file access. */
    public final int variant;
    public final MainActivity activity;

    public StorageSetupTask(MainActivity mainActivity, int variant) {
        this.variant = variant;
        this.activity = mainActivity;
    }

    @Override // app.functions.Supplier
    public final Object invoke() {
        int variant = this.variant;
        Unit unit = Unit.INSTANCE;
        MainActivity mainActivity = this.activity;
        switch (variant) {
            case 0:
                int pickerRequestCode = MainActivity.REQUEST_CODE;
                // The URI aims the document-tree picker at the primary volume's Android/data
                // folder, with %3A encoding the colon and %2F the slash.
                mainActivity.getDataFolderPicker().launch(Uri.parse("content://com.android.externalstorage.documents/tree/primary%3AAndroid%2Fdata"));
                return unit;
            case 1:
                int permissionRequestCode = MainActivity.REQUEST_CODE;
                PermissionRequester.request(mainActivity, new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"}, 1);
                return unit;
            case 2:
                int settingsRequestCode = MainActivity.REQUEST_CODE;
                // Each call builds a new AppSettings for the activity instead of reusing one.
                return new AppSettings(mainActivity);
            default:
                return MainActivity.createFileAccess(mainActivity);
        }
    }
}
