/*
 * Builds the extensions page in code. A RecyclerView fills the frame, a ProgressBar is centred
 * over it, and a floating add button sits at the bottom end. The FrameLayout draws later children
 * on top.
 */
package app.extension

import android.content.Context
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.recyclerview.widget.RecyclerView
import app.hook.util.HookUtils
import com.google.android.material.floatingactionbutton.FloatingActionButton
import me.galrizo.normal.R

/** The extensions page: the config list, a progress bar until it loads, and the add button. */
class ExtensionListView(context: Context) : FrameLayout(context) {
    val recyclerView = RecyclerView(context).apply {
        id = R.id.recycler_view
        // With clipToPadding off, rows scroll through the bottom padding instead of being cut at
        // it.
        clipToPadding = false
        // 88dp lets the last row clear the add button: a 56dp button plus 16dp margins above and
        // below gives 88.
        setPadding(0, 0, 0, HookUtils.dp(88f).toInt())
    }
    /**
     * The bar is visible from creation and stays until something hides it.
     */
    val progressBar = ProgressBar(context)
    val addConfig = FloatingActionButton(context).apply {
        id = R.id.add
        setImageResource(R.drawable.ic_add_24)
        contentDescription = context.getString(R.string.extension_add_config)
    }

    init {
        addView(recyclerView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        addView(progressBar, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        // The same 16dp margin is used on every side of the button.
        val margin = HookUtils.dp(16f).toInt()
        addView(addConfig, LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM or Gravity.END).apply {
            setMargins(margin, margin, margin, margin)
        })
    }
}
