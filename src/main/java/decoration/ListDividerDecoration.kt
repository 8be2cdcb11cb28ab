/*
 * Sets each row's offsets from the adapter item at its position: HookUtils.dp(10f) on both sides,
 * and HookUtils.dp(2f) below unless the item is an ExtensionTitle.
 */
package decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.extension.config.ExtensionTitle
import app.hook.util.HookUtils
import com.drakeet.multitype.MultiTypeAdapter

/** Spaces the manager's rows: a small gap under each row, none under a section title. */
class ListDividerDecoration(private val adapter: MultiTypeAdapter, @Suppress("unused") private val type: Int) :
    RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // A view being removed can report NO_POSITION, which is -1; getOrNull then yields null, so
        // that row gets the bottom gap instead of throwing.
        val position = parent.getChildAdapterPosition(view)
        val item = adapter.items.getOrNull(position)
        val side = HookUtils.dp(10f).toInt()
        outRect.set(side, 0, side, if (item is ExtensionTitle) 0 else HookUtils.dp(2f).toInt())
    }
}
