/*
 * A coroutine body that hides a loading dialog and shows a result toast, in two variants chosen by
 * type. Type 0 uses a BackupController and toasts backup success or failure; type 1 uses a
 * RecordActivity and toasts only when success is true. create copies the fields into a fresh
 * instance for the given continuation, and invoke builds one and runs invokeSuspend at once. No
 * branch suspends, so each run finishes in one step.
 */
package app.backup.ui;

import kotlin.jvm.functions.Function2;

import id.LoadingDialog;

import me.galriZo.feature.record.ui.RecordActivity;
import me.galrizo.normal.R;

import app.config.io.ToastUtil;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;

import kotlin.ResultKt;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class SaveTipAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final int type;
    public final LoadingDialog dialog;
    public final boolean success;
    public final Object source;

    public SaveTipAction(LoadingDialog dialog, boolean success, Object source, Continuation continuation, int type) {
        super(2, continuation);
        this.type = type;
        this.dialog = dialog;
        this.success = success;
        this.source = source;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        switch (type) {
            case 0:
                // The cast requires source to match the type, so a type 0 instance built around a
                // RecordActivity fails here.
                return new SaveTipAction(this.dialog, this.success, (BackupController) this.source, continuation, 0);
            default:
                return new SaveTipAction(this.dialog, this.success, (RecordActivity) this.source, continuation, 1);
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (type) {
            case 0:
                return ((SaveTipAction) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            default:
                return ((SaveTipAction) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        switch (type) {
            case 0:
                Unit unit = Unit.INSTANCE;
                // Rethrows a failure passed in by the resuming continuation before the UI is
                // touched.
                ResultKt.throwOnFailure(obj);
                // The dialog is hidden before the toast, whichever outcome follows.
                this.dialog.hide();
                if (this.success) {
                    ToastUtil.show(((BackupController) this.source).requireActivity(), ((BackupController) this.source).getString(R.string.backup_tip_backup_success));
                } else {
                    ToastUtil.show(((BackupController) this.source).requireActivity(), ((BackupController) this.source).getString(R.string.backup_tip_backup_failure));
                }
                return unit;
            default:
                Unit unit2 = Unit.INSTANCE;
                ResultKt.throwOnFailure(obj);
                this.dialog.hide();
                // Type 1 has no failure message: when success is false, the dialog is only hidden.
                if (this.success) {
                    ToastUtil.show((RecordActivity) this.source, ((RecordActivity) this.source).getString(R.string.record_save_marked_record_tip));
                }
                return unit2;
        }
    }
}
