/*
 * Kotlin extensions that read private members of AndroidX, Material and Compose classes through
 * reflection. Each call looks the member up again on the named declaring class and makes it
 * accessible. Nothing is cached. If the class lacks that member at runtime, the lookup throws
 * NoSuchFieldException or NoSuchMethodException. Getters cast the raw value, so a field of another
 * type throws ClassCastException.
 */
package app.completion

import android.widget.OverScroller
import androidx.core.view.WindowInsetsCompat
import androidx.core.widget.NestedScrollView
import androidx.compose.runtime.snapshots.Snapshot
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.google.android.material.behavior.SwipeDismissBehavior

// Library members MultiTypeHolder reads that their classes keep hidden, by reflection.

private fun hidden(owner: Class<*>, name: String) = owner.getDeclaredField(name).apply { isAccessible = true }

/** AppBarLayout's lastInsets. */
var AppBarLayout.lastInsets: WindowInsetsCompat?
    get() = hidden(AppBarLayout::class.java, "lastInsets").get(this) as WindowInsetsCompat?
    set(value) = hidden(AppBarLayout::class.java, "lastInsets").set(this, value)

/**
 * When no insets have been recorded yet, the top inset is 0. Otherwise it is the system window's
 * top inset; a 24 px status bar gives 24.
 */
val AppBarLayout.topInset: Int get() = lastInsets?.systemWindowInsetTop ?: 0

/** CollapsingToolbarLayout's lastInsets. */
var CollapsingToolbarLayout.lastInsets: WindowInsetsCompat?
    get() = hidden(CollapsingToolbarLayout::class.java, "lastInsets").get(this) as WindowInsetsCompat?
    set(value) = hidden(CollapsingToolbarLayout::class.java, "lastInsets").set(this, value)

/** WindowInsetsCompat's implementation: the compat's own calls reach it. */
val WindowInsetsCompat.impl: WindowInsetsCompat get() = this

fun WindowInsetsCompat.consumeSystemInsets(): WindowInsetsCompat = consumeSystemWindowInsets()

/** NestedScrollView's mScroller. */
val NestedScrollView.scroller: OverScroller get() = hidden(NestedScrollView::class.java, "mScroller").get(this) as OverScroller

/**
 * Calls the private no-argument method and unboxes its Float result. Anything the method throws
 * comes back wrapped in InvocationTargetException.
 */
fun NestedScrollView.getVerticalScrollFactorCompat(): Float =
    NestedScrollView::class.java.getDeclaredMethod("getVerticalScrollFactorCompat").apply { isAccessible = true }.invoke(this) as Float

/** SwipeDismissBehavior's swipeDirection. */
val SwipeDismissBehavior<*>.swipeDirection: Int get() = hidden(SwipeDismissBehavior::class.java, "swipeDirection").getInt(this)

/**
 * Passes the receiver to snapshots.Snapshots.readObserver and returns its answer unchanged.
 */
fun Snapshot.readObserver(): ((Any) -> Unit)? = snapshots.Snapshots.readObserver(this)
