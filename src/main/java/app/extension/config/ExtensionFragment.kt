package app.extension.config

import android.content.Intent
import android.net.Uri
import androidx.activity.result.ActivityResultLauncher
import app.action.ViewFragment
import app.extension.ExtensionListView

/**
 * The extensions page (ExtensionListFragment): it picks a target app through the app list
 * ([appListLauncher]) or its Android/data folder ([folderLauncher]).
 */
abstract class ExtensionFragment : ViewFragment<ExtensionListView>() {
    lateinit var appListLauncher: ActivityResultLauncher<Intent>
    lateinit var folderLauncher: ActivityResultLauncher<Uri?>
}
