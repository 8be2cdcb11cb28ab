package app.extension.config

import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.Fragment

/** A page that picks a target app through the app list ([appListLauncher]). */
abstract class ExtensionFragment : Fragment() {
    lateinit var appListLauncher: ActivityResultLauncher<Intent>
}
