package app.install

import androidx.lifecycle.ViewModel
import app.extension.ExtensionInfo

/** Holds the extension an APK pick is for until the picked APK arrives. */
class InstallViewModel : ViewModel() {
    @JvmField
    var pendingExtension: ExtensionInfo? = null
}
