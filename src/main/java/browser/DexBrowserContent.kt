package browser

import android.app.Activity
import android.content.Intent
import androidx.activity.ComponentActivity
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import app.browser.BrowserScreen

/**
 * The dex browser activity's content: [BrowserScreen] in the theme. Back finishes the activity;
 * a confirmed member goes back to the caller as the result (extras [EXTRA_CLASS_NAME] ...).
 */
class DexBrowserContent(private val activity: ComponentActivity, private val id: Int) : Function2<Composer, Int, Unit> {

    private val content: @Composable () -> Unit = {
        MaterialTheme(if (isSystemInDarkTheme()) darkColorScheme() else lightColorScheme()) {
            BrowserScreen(
                onBack = { activity.finish() },
                onMethodClick = { file, method ->
                    finish(file, method.className, method.isStatic)
                        .putExtra(EXTRA_METHOD_NAME, method.name)
                        .putExtra(EXTRA_PARAM_TYPES, method.params.joinToString(","))
                        .putExtra(EXTRA_RETURN_TYPE, method.returnType)
                },
                onFieldClick = { file, field ->
                    finish(file, field.className, field.isStatic)
                        .putExtra(EXTRA_FIELD_NAME, field.name)
                        .putExtra(EXTRA_FIELD_TYPE, field.type)
                }
            )
        }
    }

    /** Sets the result (filled in by the caller) and finishes. */
    private fun finish(file: String, className: String, isStatic: Boolean): Intent {
        val data = Intent().putExtra(EXTRA_FILE_NAME, file).putExtra(EXTRA_CLASS_NAME, className)
            .putExtra(EXTRA_STATIC, isStatic)
        activity.setResult(Activity.RESULT_OK, data)
        activity.finish()
        return data
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        (content as Function2<Composer, Int, Unit>).invoke(composer, changed)
    }

    companion object {
        const val EXTRA_FILE_NAME = "fileName"
        const val EXTRA_CLASS_NAME = "className"
        const val EXTRA_STATIC = "isStatic"
        const val EXTRA_METHOD_NAME = "methodName"
        const val EXTRA_PARAM_TYPES = "paramTypes"
        const val EXTRA_RETURN_TYPE = "returnType"
        const val EXTRA_FIELD_NAME = "field"
        const val EXTRA_FIELD_TYPE = "fieldType"
    }
}
