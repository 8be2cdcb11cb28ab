package contract

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.DocumentsContract
import androidx.activity.result.contract.ActivityResultContract
import app.intent.OpenDocumentTreeContract

/**
 * The folder picker opened at a target app's Android/data folder (kind 1) or at Android/data
 * (kind 0); the picked folder's read and write grant is kept. The input is the package name.
 */
class StorageAccessContract(private val kind: Int) : ActivityResultContract<String, Uri?>() {
    private val picker = OpenDocumentTreeContract(0)

    override fun createIntent(context: Context, input: String): Intent {
        val folder = if (kind == 1) "primary:Android/data/$input" else "primary:Android/data"
        val uri = DocumentsContract.buildDocumentUri("com.android.externalstorage.documents", folder)
        return picker.createIntent(context, uri)
    }

    override fun parseResult(resultCode: Int, intent: Intent?): Uri? = picker.parseResult(resultCode, intent)
}
