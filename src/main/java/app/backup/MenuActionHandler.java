/*
 * Single Kotlin-style callback whose behaviour is picked by an integer kind fixed at construction.
 * Each branch returns Unit. Kind 0 writes a settings flag. Kinds 1 and 2 watch a scheduled job's
 * status through the activity. Any other kind opens a web page.
 */
package app.backup;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import androidx.lifecycle.LiveData;

import kotlin.jvm.functions.Function1;

import java.util.UUID;

import me.galriZo.feature.main.ui.MainActivity;

import app.flow.BackupScheduler;

import app.config.io.AppSettings;

import kotlin.Unit;

public final class MenuActionHandler implements Function1 {
    /**
     * Chooses the branch in invoke; it is never changed after construction.
     */
    public final int kind;
    public final MainActivity activity;

    public MenuActionHandler(MainActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override // function.Action
    public final Object invoke(Object obj) {
        int i = kind;
        Unit unit = Unit.INSTANCE;
        MainActivity activity = this.activity;
        // The argument's type depends on kind. It is a dialog for 0 and default, and a job UUID
        // for 1 and 2, so a mismatched argument fails the cast.
        switch (i) {
            case 0:
                DialogInterface it = (DialogInterface) obj;
                int dialogFlag = MainActivity.flag;
                AppSettings settings = (AppSettings) activity.settings.getValue();
                Boolean value = Boolean.FALSE;
                // Writes false through the delegated property at index 13 of AppSettings; the
                // dialog argument is not used.
                settings.disableNagging.setValue(settings, AppSettings.delegatedProperties[13], value);
                return unit;
            case 1:
                UUID uid = (UUID) obj;
                int backupFlag = MainActivity.flag;
                // A null UUID means there is no job to watch, so nothing is observed.
                if (uid != null) {
                    LiveData workStatus = BackupScheduler.getInstance(activity).getWorkStatus(uid);
                    AutoBackupCallback autoBackupCallback = new AutoBackupCallback(activity, uid, 0);
                    // Observation is bound to the activity's lifecycle, so updates stop when it is
                    // destroyed.
                    workStatus.observe(activity, new ObserverAdapter(autoBackupCallback, 0));
                }
                return unit;
            case 2:
                UUID uuid = (UUID) obj;
                int restoreFlag = MainActivity.flag;
                if (uuid != null) {
                    LiveData workStatus2 = BackupScheduler.getInstance(activity).getWorkStatus(uuid);
                    // Same as kind 1, except the callback gets mode 1 instead of 0.
                    AutoBackupCallback autoBackupCallback2 = new AutoBackupCallback(activity, uuid, 1);
                    workStatus2.observe(activity, new ObserverAdapter(autoBackupCallback2, 0));
                }
                return unit;
            // Handles every kind other than 0, 1 and 2, and ignores the dialog it receives.
            default:
                DialogInterface dialogInterface = (DialogInterface) obj;
                Intent intent = new Intent("android.intent.action.VIEW");
                intent.setData(Uri.parse("https://project.example/releases/latest"));
                activity.startActivity(intent);
                return unit;
        }
    }
}
