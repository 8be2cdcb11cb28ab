package app.applist

import android.app.Activity
import android.content.Intent
import me.galriZo.feature.applist.ui.AppListActivity
import models.AppItem

/**
 * A tapped app row: the picked app's package goes back to the caller ("packageName") and the
 * list closes.
 */
class AppListData(private val activity: AppListActivity) : (Any?) -> Unit {
    override fun invoke(item: Any?) {
        activity.setResult(Activity.RESULT_OK, Intent().putExtra("packageName", (item as AppItem).packageName))
        activity.finish()
    }
}
