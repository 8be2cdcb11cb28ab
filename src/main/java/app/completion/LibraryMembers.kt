package app.completion

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.OverScroller
import androidx.core.view.WindowInsetsCompat
import androidx.core.widget.NestedScrollView
import androidx.compose.runtime.snapshots.Snapshot
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.google.android.material.behavior.SwipeDismissBehavior
import io.github.rosemoe.sora.event.EventManager
import io.github.rosemoe.sora.widget.CodeEditor

// Library members MultiTypeHolder reads under their shrunk names; the hidden ones by reflection.

private fun hidden(owner: Class<*>, name: String) = owner.getDeclaredField(name).apply { isAccessible = true }

/** AppBarLayout's lastInsets. */
var AppBarLayout.`ۦۖ۟`: WindowInsetsCompat?
    get() = hidden(AppBarLayout::class.java, "lastInsets").get(this) as WindowInsetsCompat?
    set(value) = hidden(AppBarLayout::class.java, "lastInsets").set(this, value)

/** AppBarLayout's statusBarForeground. */
val AppBarLayout.`ۦۗۚ`: Drawable? get() = statusBarForeground

val AppBarLayout.topInset: Int get() = `ۦۖ۟`?.systemWindowInsetTop ?: 0

/** CollapsingToolbarLayout's lastInsets. */
var CollapsingToolbarLayout.`ۦۘ۫`: WindowInsetsCompat?
    get() = hidden(CollapsingToolbarLayout::class.java, "lastInsets").get(this) as WindowInsetsCompat?
    set(value) = hidden(CollapsingToolbarLayout::class.java, "lastInsets").set(this, value)

/** WindowInsetsCompat's implementation: the compat's own calls reach it. */
val WindowInsetsCompat.impl: WindowInsetsCompat get() = this

fun WindowInsetsCompat.consumeSystemInsets(): WindowInsetsCompat = consumeSystemWindowInsets()

/** NestedScrollView's mScroller and fling. */
val NestedScrollView.`ۦۖۛ`: OverScroller get() = hidden(NestedScrollView::class.java, "mScroller").get(this) as OverScroller

fun NestedScrollView.`ۦۖۤ`(velocityY: Int) = fling(velocityY)

fun NestedScrollView.getVerticalScrollFactorCompat(): Float =
    NestedScrollView::class.java.getDeclaredMethod("getVerticalScrollFactorCompat").apply { isAccessible = true }.invoke(this) as Float

/** SwipeDismissBehavior's canSwipeDismissView, swipeDirection and listener. */
fun SwipeDismissBehavior<*>.`ۦۗۡ`(view: View): Boolean = canSwipeDismissView(view)

val SwipeDismissBehavior<*>.`ۦۖۢ`: Int get() = hidden(SwipeDismissBehavior::class.java, "swipeDirection").getInt(this)

val SwipeDismissBehavior<*>.`ۦۖۨ`: SwipeDismissBehavior.OnDismissListener? get() = listener

/** The editor's events, through a sub manager of its own. */
val CodeEditor.`ۦۖۗ`: EventManager get() = createSubEventManager()

fun CodeEditor.`ۦۘ۟`(action: Runnable) = post(action)

fun Snapshot.readObserver(): ((Any) -> Unit)? = snapshots.Snapshots.readObserver(this)
