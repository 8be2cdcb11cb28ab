package app.dispatch

import android.content.DialogInterface
import kotlin.jvm.internal.Ref
import me.galriZo.feature.settings.ui.A33PermissionActivity

/** The sort dialog's confirm: stores the chosen sort key, order and app type, then reloads the list. */
class PermissionSettingsAction(
    val activity: A33PermissionActivity,
    val sortKey: Ref.IntRef,
    val sortOrder: Ref.BooleanRef,
    val appType: Ref.IntRef,
) : (DialogInterface) -> Unit {
    override fun invoke(dialog: DialogInterface) {
        val settings = activity.appSettings
        settings.sortKey = sortKey.element
        settings.reverseSort = sortOrder.element
        settings.appType = appType.element
        activity.loadInstalledApps()
    }
}
