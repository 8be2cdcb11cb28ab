/*
 * Tests MultiViewHandler built from an Int and a different second argument in each test. With an
 * adapter it is the update callback of an AsyncPagingDataDiffer. With a byte stream it is read as
 * big-endian values. With a byte it builds a Glide URL loader. With a CoordinatorLayout it applies
 * window insets. The paging test runs all diffing on the main looper and drains that looper with
 * Robolectric before checking.
 */
package app.ui3

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.graphics.Insets
import androidx.core.view.WindowInsetsCompat
import androidx.paging.AsyncPagingDataDiffer
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import androidx.paging.LoadStates
import androidx.paging.PagingData
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.MultiModelLoaderFactory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.MainScope
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import reader.EndOfStreamException
import java.io.ByteArrayInputStream

@RunWith(RobolectricTestRunner::class)
class MultiViewHandlerTest {
    @Test
    fun pagingDifferPresentsSubmittedPagesAndLoadStates() {
        // The adapter's own item count plays no part in the checks; the observer below records the
        // notifications that reach the adapter through MultiViewHandler.
        val adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(View(parent.context)) {}
            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {}
            override fun getItemCount() = 0
        }
        val inserted = mutableListOf<Pair<Int, Int>>()
        adapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                inserted += positionStart to itemCount
            }
        })
        val same = object : DiffUtil.ItemCallback<String>() {
            override fun areItemsTheSame(oldItem: String, newItem: String) = oldItem == newItem
            override fun areContentsTheSame(oldItem: String, newItem: String) = oldItem == newItem
        }
        // Refresh is finished, and both prepend and append report the end of pagination, so the
        // static page is the whole list.
        val done = LoadStates(LoadState.NotLoading(false), LoadState.NotLoading(true), LoadState.NotLoading(true))
        // Both dispatchers are Main, so diffing and presenting run on the main looper, which
        // idle() drains.
        val differ = AsyncPagingDataDiffer(same, MultiViewHandler(7, adapter), Dispatchers.Main, Dispatchers.Main)
        val states = mutableListOf<CombinedLoadStates>()
        differ.addLoadStateListener { states += it }

        // submitData keeps presenting until the data is replaced, so it runs in its own job.
        val presenting = MainScope().launch { differ.submitData(PagingData.from(listOf("a", "b", "c"), done)) }
        shadowOf(Looper.getMainLooper()).idle()

        // The first page arrives as one insert of three items at position 0.
        assertEquals(listOf(0 to 3), inserted)
        assertEquals(listOf("a", "b", "c"), differ.snapshot().items)
        assertEquals(done, states.last().source)
        // Cancelling ends the submitData job, which is still suspended.
        presenting.cancel()
    }

    @Test
    fun headerReaderReadsBigEndianAndStopsAtTheEnd() {
        // The stream holds five bytes: 0x12 and 0x34, then 1, 2 and 3.
        val reader = MultiViewHandler(0, ByteArrayInputStream(byteArrayOf(0x12, 0x34, 1, 2, 3)))
        // The value is read big-endian, with 0x12 as the high byte, giving 0x1234.
        assertEquals(0x1234, reader.readUnsignedShort())
        assertEquals(1L, reader.skip(1))
        val rest = ByteArray(4)
        // After byte 1 is skipped only 2 and 3 remain, so a request for 4 bytes reads 2 and
        // returns that count instead of failing; the count comes before the buffer.
        assertEquals(2, reader.read(4, rest))
        // At the end of the stream, skip returns 0, while readShort throws EndOfStreamException.
        assertEquals(0L, reader.skip(5))
        try {
            reader.readShort()
            throw AssertionError("no end of stream")
        } catch (expected: EndOfStreamException) {
        }
    }

    @Test
    fun urlLoaderFactoryBuildsGlidesHttpLoader() {
        // The loader built from the factory must accept a GlideUrl.
        val loader = MultiViewHandler(0, 0.toByte()).build(MultiModelLoaderFactory(androidx.core.util.Pools.SimplePool(1)))
        assertTrue(loader.handles(GlideUrl("http://localhost/icon.png")))
    }

    @Test
    fun coordinatorInsetsGoToTheBehaviorOfAChildThatFitsThem() {
        val context = org.robolectric.RuntimeEnvironment.getApplication()
        val layout = CoordinatorLayout(context)
        val seen = ArrayList<WindowInsetsCompat>()
        // CoordinatorLayout passes insets to the behavior only of a child that fits system
        // windows, so this flag is set.
        val child = View(context).apply { fitsSystemWindows = true }
        layout.addView(child, CoordinatorLayout.LayoutParams(10, 10).apply {
            behavior = object : CoordinatorLayout.Behavior<View>() {
                override fun onApplyWindowInsets(parent: CoordinatorLayout, child: View, insets: WindowInsetsCompat): WindowInsetsCompat {
                    seen.add(insets)
                    return insets
                }
            }
        })
        // The insets are 24 at the top only. The behavior returns them unchanged, and the test
        // expects this exact object to arrive once.
        val insets = WindowInsetsCompat.Builder().setSystemWindowInsets(Insets.of(0, 24, 0, 0)).build()
        MultiViewHandler(0, layout).onApply(layout, insets)
        assertEquals(listOf(insets), seen)
    }
}
