/*
 * Builds the template sheet in code as a vertical column: a horizontal row of two borderless
 * buttons above the template list.
 */
package app.extension

import android.content.Context
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.hook.util.HookUtils
import com.google.android.material.button.MaterialButton
import me.galrizo.normal.R

/** The template sheet: "select none" and "select all" over the template list. */
class ExtensionModelView(context: Context) : LinearLayout(context) {
    /**
     * Passing the style attribute as the default style gives the button its borderless look.
     */
    val clearAll = MaterialButton(context, null, R.attr.borderlessButtonStyle).apply {
        setText(R.string.extension_template_check_none)
    }
    val checkAll = MaterialButton(context, null, R.attr.borderlessButtonStyle).apply {
        setText(R.string.extension_template_check_all)
    }
    /**
     * LinearLayoutManager defaults to a vertical list.
     */
    val recyclerView = RecyclerView(context).apply { layoutManager = LinearLayoutManager(context) }

    init {
        orientation = VERTICAL
        val padding = HookUtils.dp(8f).toInt()
        setPadding(padding, padding, padding, padding)
        // The inner LinearLayout keeps the default horizontal orientation, so the two buttons sit
        // side by side.
        addView(LinearLayout(context).apply {
            addView(clearAll)
            addView(checkAll)
        })
        addView(recyclerView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
    }
}
