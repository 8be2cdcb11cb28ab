/*
 * Tests app.list's lazy-list parts against Compose's LazyList internals, which the file-level
 * suppression lets it reach. The cases cover the default layout state, the next index past the
 * visible items, item composition through StepRunner and FrameDrawer, TabSyncHelper's page update,
 * LayerRenderer drawing a LazyColumn and the collapse icon of an open row. compose from the
 * testing package returns the activity its content ran in, and texts reads the shown strings from
 * that activity.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.foundation.ExperimentalFoundationApi::class)

package app.list

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListMeasureResult
import androidx.compose.foundation.lazy.layout.LazyLayoutItemProvider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Constraints
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.compose
import testing.texts
import androidx.compose.foundation.lazy.LazyListState as ListState

@RunWith(RobolectricTestRunner::class)
class ListTest {
    @Test
    fun defaultStateIsTheEmptyLayoutOfANewList() {
        val empty = ListState().layoutInfo as LazyListMeasureResult
        val ours = Defaults.DEFAULT_STATE.real as LazyListMeasureResult
        // DEFAULT_STATE's wrapped layout must equal a new LazyListState's layoutInfo field by
        // field. Density is compared by its float value, since the two Density objects need not be
        // equal.
        assertEquals(listOf(empty.totalItemsCount, empty.viewportStartOffset, empty.viewportEndOffset, empty.orientation,
            empty.reverseLayout, empty.visibleItemsInfo, empty.childConstraints, empty.density.density),
            listOf(ours.totalItemsCount, ours.viewportStartOffset, ours.viewportEndOffset, ours.orientation,
                ours.reverseLayout, ours.visibleItemsInfo, ours.childConstraints, ours.density.density))
        // Rebuilt from its packed value, childConstraints must equal the default Constraints(),
        // which has zero minimums and unbounded maximums.
        assertEquals(Constraints(), Constraints(ours.childConstraints.value))
    }

    @Test
    fun nextIndexIsJustPastTheVisibleItems() {
        val state = ListState(10)
        compose {
            // A 100 px column of 30 px rows shows items 0 to 3, with the fourth row cut off. The
            // expected index for true is taken from the live layout rather than fixed.
            LazyColumn(Modifier.height(with(LocalDensity.current) { 100.toDp() }), state) {
                items(50) { Text("$it", Modifier.height(with(LocalDensity.current) { 30.toDp() })) }
            }
        }
        // LazyListState here is app.list's own wrapper; the foundation type is imported under the
        // name ListState.
        val layout = LazyListState(state.layoutInfo)
        assertEquals(state.layoutInfo.visibleItemsInfo.last().index + 1, BoundsHelper.nextIndex(layout, true))
        assertEquals(9, BoundsHelper.nextIndex(layout, false))
    }

    @Test
    fun stepRunnerComposesTheProvidersItem() {
        // Three items, each showing its index and key, so the test can tell which item was
        // composed.
        val items = RenderContext(object : LazyLayoutItemProvider {
            override val itemCount = 3

            @Composable
            override fun Item(index: Int, key: Any) = Text("item $index $key")
        })
        val activity = compose {
            val composer = s0.Composer(currentComposer)
            // The two StepRunner constructors take the provider, index and key in different
            // orders. Each must compose the item it names, so item 1 with key a and item 2 with
            // key b.
            StepRunner(items, 1, "a", 0).invoke(composer, 0)
            StepRunner(2, items, "b").invoke(composer, 0)
        }
        assertTrue(texts(activity).containsAll(listOf("item 1 a", "item 2 b")))
    }

    @Test
    fun scrollPositionKeepsTheNearItemsAroundTheIndex() {
        // The two cells and the tracker are set directly before setCurrentPage runs, so it reads
        // and writes only these states.
        val helper = TabSyncHelper()
        val near = androidx.compose.runtime.mutableStateOf(range.IndexRange(0 until 130))
        helper.view = state.IntCell(androidx.compose.runtime.mutableIntStateOf(0))
        helper.data = app.animation.lazy.RangeTracker(0, near)
        helper.extra = state.IntCell(androidx.compose.runtime.mutableIntStateOf(0))
        // In a snapshot of its own: global-state writes here would leave Compose's apply notifier stuck for later tests.
        androidx.compose.runtime.snapshots.Snapshot.withMutableSnapshot { helper.setCurrentPage(75, 12) }
        assertEquals(75, (helper.view as state.IntCell).real.intValue)
        assertEquals(12, (helper.extra as state.IntCell).real.intValue)
        // Setting page 75 writes 75 and 12 into the two cells and moves the near range's end from
        // 130 to 190, with its start still at 0.
        assertEquals(range.IndexRange(0 until 190), near.value)
    }

    @Test
    fun layerRendererShowsALazyColumn() {
        val activity = compose {
            // The renderer is built from default padding, top arrangement, start alignment and the
            // default fling. Its content action casts its argument to LazyListScope and adds three
            // rows.
            val renderer = LayerRenderer(ui.Modifier(Modifier), ListSpec(androidx.compose.foundation.lazy.rememberLazyListState()),
                c0.ModifierSet(androidx.compose.foundation.layout.PaddingValues()),
                c0.SpacingFactory(androidx.compose.foundation.layout.Arrangement.Top),
                g1.Factory(androidx.compose.ui.Alignment.Start),
                app.flow2.FlowSource(androidx.compose.foundation.gestures.ScrollableDefaults.flingBehavior()), true, null,
                gc.Action { (it as androidx.compose.foundation.lazy.LazyListScope).items(3) { i -> Text("row $i") } }, 0)
            renderer.invoke(s0.Composer(currentComposer), 0)
        }
        assertTrue(texts(activity).containsAll(listOf("row 0", "row 1", "row 2")))
    }

    @Test
    fun frameDrawerComposesTheItemInItsInterval() {
        val content = androidx.compose.foundation.lazy.LazyListIntervalContent {
            item { Text("head") }
            items(3) { Text("item $it") }
        }
        val ctx = RenderContext(null, app.animation.lazy.LazyIntervals(content.intervals),
            androidx.compose.foundation.lazy.LazyItemScopeImpl())
        // The intervals hold one header and then three items, so global index 3 falls in the items
        // interval at local index 2. Only item 2 is composed.
        val activity = compose { FrameDrawer(ctx, 3).invoke(s0.Composer(currentComposer), 0) }
        assertEquals(listOf("item 2"), texts(activity))
    }

    @Test
    fun frameDrawerShowsAnOpenRowsCollapseIcon() {
        // An open row: ClassInfo for a.B with two empty lists and its state held at true.
        val open = dex.ClassInfo("a.B", arrayListOf(), arrayListOf(), androidx.compose.runtime.mutableStateOf(true))
        val activity = compose { FrameDrawer(2, open).invoke(s0.Composer(currentComposer), 0) }
        val view = activity.window.decorView.findViewById<android.view.ViewGroup>(android.R.id.content).getChildAt(0)
        // The Compose view is the first child of the content view's first child. Its unmerged
        // semantics tree keeps each node's own description.
        val root = ((view as android.view.ViewGroup).getChildAt(0) as androidx.compose.ui.platform.ViewRootForTest)
            .semanticsOwner.unmergedRootSemanticsNode
        // Flattens the semantics tree depth first, each node ahead of its children.
        fun all(n: androidx.compose.ui.semantics.SemanticsNode): List<androidx.compose.ui.semantics.SemanticsNode> = listOf(n) + n.children.flatMap { all(it) }
        // ContentDescription holds a list of strings, so the match is against listOf("collapse").
        assertTrue(all(root).any { it.config.getOrElseNullable(androidx.compose.ui.semantics.SemanticsProperties.ContentDescription) { null } == listOf("collapse") })
    }
}
