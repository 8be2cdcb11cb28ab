@file:OptIn(androidx.compose.foundation.ExperimentalFoundationApi::class)

package animation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.saveable.SaveableStateHolder
import list.ListItemHolder

/** A lazy layout's item as foundation composes it (its SkippableItem). */
object LazyAnimationSupport {
    /** Item [index] of [items] under [key], its state saved in [stateHolder] (a SaveableStateHolder). */
    @JvmStatic
    fun run(items: ListItemHolder, stateHolder: Any?, index: Int, key: Any, composer: runtime.Composer, changed: Int) {
        val item: @Composable () -> Unit = { skippableItem(items, stateHolder as SaveableStateHolder, index, key) }
        @Suppress("UNCHECKED_CAST")
        (item as (Composer, Int) -> Unit)(composer.real, changed)
    }

    @Composable
    private fun skippableItem(items: ListItemHolder, stateHolder: SaveableStateHolder, index: Int, key: Any) {
        stateHolder.SaveableStateProvider(key) { items.real.Item(index, key) }
    }
}
