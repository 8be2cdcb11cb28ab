package app.intent

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.result.contract.ActivityResultContracts
import app.ui.util.DialogUtils

/**
 * The system folder picker, opened at the given folder; the result is the picked tree or null.
 * Kind 0 keeps read and write access to the picked tree across restarts.
 */
class OpenDocumentTreeContract(private val kind: Int) : ActivityResultContract<Uri?, Uri?>() {
    private val picker = ActivityResultContracts.OpenDocumentTree()

    override fun createIntent(context: Context, input: Uri?): Intent = picker.createIntent(context, input)

    override fun parseResult(resultCode: Int, intent: Intent?): Uri? {
        val uri = picker.parseResult(resultCode, intent)
        if (kind == 0 && uri != null) {
            DialogUtils.getContext().contentResolver.takePersistableUriPermission(
                uri, Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION
            )
        }
        return uri
    }
}
