package app.extension.config

import android.content.Context
import androidx.appcompat.view.ContextThemeWrapper
import androidx.appcompat.widget.AppCompatTextView
import app.hook.util.HookUtils
import com.drakeet.multitype.ViewDelegate
import me.galrizo.normal.R

/** A section title of the manager's list. */
class TextItemBinder(@Suppress("unused") private val type: Int) : ViewDelegate<ExtensionTitle, AppCompatTextView>() {

    override fun onCreateView(context: Context) = AppCompatTextView(ContextThemeWrapper(context, R.style.text_view_title)).apply {
        val padding = HookUtils.dp(16f).toInt()
        setPadding(padding, HookUtils.dp(12f).toInt(), padding, HookUtils.dp(4f).toInt())
    }

    override fun onBindView(view: AppCompatTextView, item: ExtensionTitle) {
        view.text = item.name
    }
}
