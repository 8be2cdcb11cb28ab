/*
 * Extension members over RecyclerView adapters, AppCompat menus and toolbars, BottomSheetDialog,
 * CoordinatorLayout and Compose drawing and colours. Some simply forward to public members. Others
 * read or write private fields by their library names through field, read and write. Each
 * reflective access looks the field up anew and keeps no state. A name that does not match the
 * library's field fails with NoSuchFieldException at the call.
 */
package app.ui3

import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.Window
import androidx.appcompat.app.ActionBar
import androidx.appcompat.view.menu.BaseMenuPresenter
import androidx.appcompat.view.menu.MenuBuilder
import androidx.appcompat.view.menu.MenuPresenter
import androidx.appcompat.view.menu.SubMenuBuilder
import androidx.appcompat.widget.ActionMenuView
import androidx.appcompat.widget.Toolbar
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.RippleConfiguration
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorProducer
import androidx.compose.ui.graphics.drawscope.DrawContext
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.MenuHostHelper
import androidx.core.view.MenuProvider
import androidx.core.view.WindowInsetsCompat
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import java.lang.reflect.Field
import java.util.concurrent.CopyOnWriteArrayList

// The library members MultiViewHandler's roles use, under the names it calls them by. Members that
// are private or package-private in AppCompat, Material and CoordinatorLayout are reached by
// reflection on their own fields.

private fun Any.field(name: String): Field {
    // Starts at the runtime class and walks up the superclasses, because getDeclaredField finds a
    // private field only on the class that declares it. For example, mMenu on an
    // ActionMenuPresenter is found one step up, in BaseMenuPresenter.
    var type: Class<*>? = javaClass
    while (type != null) {
        try {
            // Lifting the access check lets get and set reach private and package-private fields.
            return type.getDeclaredField(name).apply { isAccessible = true }
        } catch (e: NoSuchFieldException) {
            type = type.superclass
        }
    }
    // Reached once the walk passes Object and type becomes null, meaning no class in the chain
    // declares the name.
    throw NoSuchFieldException(name)
}

/**
 * The cast is unchecked: a wrong T fails only where the caller uses the value, and primitive
 * fields come back boxed.
 */
@Suppress("UNCHECKED_CAST")
private fun <T> Any.read(name: String): T = field(name).get(this) as T

private fun Any.write(name: String, value: Any?) = field(name).set(this, value)

// AdapterListUpdateCallback: each change goes to the adapter's observers.
internal val RecyclerView.Adapter<*>.holder get() = this
/**
 * Range notifications: count is the number of items starting at position.
 */
internal fun RecyclerView.Adapter<*>.notifyInserted(position: Int, count: Int) = notifyItemRangeInserted(position, count)
internal fun RecyclerView.Adapter<*>.notifyRemoved(position: Int, count: Int) = notifyItemRangeRemoved(position, count)
internal fun RecyclerView.Adapter<*>.notifyMoved(from: Int, to: Int) = notifyItemMoved(from, to)
internal fun RecyclerView.Adapter<*>.notifyChanged(position: Int, count: Int, payload: Any?) =
    notifyItemRangeChanged(position, count, payload)

// ActionMenuPresenter's popup callback.
internal val BaseMenuPresenter.current: MenuBuilder? get() = read("mMenu")
/**
 * Reads unbox the field's Integer to Int; writes box the value back before setting it.
 */
internal var BaseMenuPresenter.openItemId: Int
    get() = read("mOpenSubMenuId")
    set(value) = write("mOpenSubMenuId", value)
internal val BaseMenuPresenter.listener: MenuPresenter.Callback? get() = callback
/**
 * The !! throws NullPointerException on a null menu before the callback, which takes a non-null
 * MenuBuilder, is reached.
 */
internal fun MenuPresenter.Callback.onSelect(menu: MenuBuilder?) = onOpenSubMenu(menu!!)
internal fun MenuPresenter.Callback.onOpen(menu: MenuBuilder?, allClosing: Boolean) = onCloseMenu(menu!!, allClosing)
internal val SubMenuBuilder.data: MenuItem get() = item
internal val MenuItem.id get() = itemId
/**
 * Throws ClassCastException when the menu is not a MenuBuilder.
 */
internal fun Menu.rootMenu(): MenuBuilder = (this as MenuBuilder).rootMenu
internal fun MenuBuilder.setExpanded(closeAllMenus: Boolean) = close(closeAllMenus)

// ActionMenuView's menu callback, through the Toolbar's menu host and the toolbar action bar.
internal val ActionMenuView.onMenuItemClickListener: ActionMenuView.OnMenuItemClickListener? get() = read("mOnMenuItemClickListener")
internal val ActionMenuView.menuBuilderCallback: MenuBuilder.Callback? get() = read("mMenuBuilderCallback")
/**
 * this$0 is the hidden field in which an inner class keeps its outer instance, so this works only
 * when the listener is one of Toolbar's inner classes.
 */
internal val ActionMenuView.OnMenuItemClickListener.toolbar: Toolbar get() = read("this\$0")
internal val Toolbar.menuHostHelper: MenuHostHelper get() = read("mMenuHostHelper")
internal val MenuHostHelper.menuProviders: CopyOnWriteArrayList<MenuProvider> get() = read("mMenuProviders")
internal val Toolbar.onMenuItemClickListener: Toolbar.OnMenuItemClickListener? get() = read("mOnMenuItemClickListener")
internal fun MenuProvider.onMenuItem(item: MenuItem?) = onMenuItemSelected(item!!)
/**
 * Same this$0 rule: the listener must be an inner class of an ActionBar subclass.
 */
internal val Toolbar.OnMenuItemClickListener.owner: ActionBar get() = read("this\$0")
internal val ActionBar.callback: Window.Callback get() = read("mWindowCallback")
internal fun MenuBuilder.Callback.onDismiss(menu: MenuBuilder?) = onMenuModeChange(menu!!)

// BottomSheetDialog's edge-to-edge insets listener.
internal var BottomSheetDialog.listener: BottomSheetBehavior.BottomSheetCallback?
    get() = read("edgeToEdgeCallback")
    set(value) = write("edgeToEdgeCallback", value)
internal val BottomSheetDialog.sheetView: View? get() = read("bottomSheet")
internal val BottomSheetBehavior<*>.bottomSheetCallbacks: ArrayList<BottomSheetBehavior.BottomSheetCallback> get() = read("callbacks")
/**
 * getDeclaredMethod searches only the callback's own class, so a subclass that does not declare
 * setWindow itself throws NoSuchMethodException.
 */
internal fun BottomSheetBehavior.BottomSheetCallback.attach(window: Window?) {
    javaClass.getDeclaredMethod("setWindow", Window::class.java).apply { isAccessible = true }.invoke(this, window)
}

// CoordinatorLayout's window insets.
internal val WindowInsetsCompat.insets get() = this
/**
 * The top system window inset, in pixels.
 */
@Suppress("DEPRECATION")
internal val WindowInsetsCompat.top get() = systemWindowInsetTop
internal var CoordinatorLayout.lastInsets: WindowInsetsCompat?
    get() = read("mLastInsets")
    set(value) = write("mLastInsets", value)
internal var CoordinatorLayout.drawStatusBarBackground: Boolean
    get() = read("mDrawStatusBarBackground")
    set(value) = write("mDrawStatusBarBackground", value)

// Compose's DrawTransform over a draw context; sizes packed as width bits << 32 | height bits.
internal fun DrawContext.scaleFactor() = canvas
/**
 * The width's float bits go in the high 32 and the height's in the low 32; 1.0 by 2.0 packs to
 * 0x3F80000040000000. The mask stops the height's sign extension from overwriting the width.
 */
internal fun DrawContext.size(): Long =
    (size.width.toRawBits().toLong() shl 32) or (size.height.toRawBits().toLong() and 0xffffffffL)
internal fun DrawContext.setSize(packed: Long) {
    // Inverse of size(): shr then toInt keeps the high word, the mask keeps the low word, and
    // fromBits turns each back into its float.
    size = Size(Float.fromBits((packed shr 32).toInt()), Float.fromBits((packed and 0xffffffffL).toInt()))
}

// Colours as packed values.
internal fun ColorProducer.time(): Long = invoke().value.toLong()
/**
 * Color.value is a ULong, and toLong keeps its bits, so a colour whose top bit is set, such as an
 * opaque sRGB colour, comes out negative.
 */
internal val ColorProducer.time: Long get() = invoke().value.toLong()
internal val Color.time: Long get() = value.toLong()
@OptIn(ExperimentalMaterial3Api::class)
internal val RippleConfiguration.time: Long get() = color.value.toLong()
