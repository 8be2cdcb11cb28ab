package menu

import android.os.Handler
import android.view.MenuItem
import androidx.appcompat.view.menu.MenuBuilder
import androidx.appcompat.view.menu.MenuPresenter
import androidx.appcompat.view.menu.SubMenuBuilder

typealias MenuModel = MenuBuilder
typealias SubMenu = SubMenuBuilder
typealias MenuEntry = MenuItem

/** AppCompat's MenuBuilder.Callback: an item was selected; the menu changed mode. */
interface MenuCallback : MenuBuilder.Callback {
    fun onMenuItem(a: MenuModel?, menuItem: MenuItem?): Boolean
    fun onDismiss(a: MenuModel?)

    override fun onMenuItemSelected(menu: MenuBuilder, item: MenuItem): Boolean = onMenuItem(menu, item)
    override fun onMenuModeChange(menu: MenuBuilder) = onDismiss(menu)
}

/** AppCompat's MenuPresenter.Callback: a sub menu opens; a menu closes. */
interface PresenterCallback : MenuPresenter.Callback {
    fun onSelect(a: MenuModel?): Boolean
    fun onOpen(a: MenuModel?, z: Boolean)

    override fun onOpenSubMenu(subMenu: MenuBuilder): Boolean = onSelect(subMenu)
    override fun onCloseMenu(menu: MenuBuilder, allMenusAreClosing: Boolean) = onOpen(menu, allMenusAreClosing)
}

/** A cascading menu popup's state for hovering: its handler and the menus it shows, outermost first. */
open class Node(@JvmField val handler: Handler) {
    @JvmField
    val entries: MutableList<NodeEntry> = ArrayList()
}

/** One menu a cascading popup shows. */
class NodeEntry(@JvmField val key: MenuBuilder)

/** The delayed step of a hover: close the menu that follows, then open the hovered item's sub menu. */
class HoverTask(
    @JvmField val owner: Any?,
    @JvmField val next: NodeEntry?,
    @JvmField val item: MenuItem?,
    @JvmField val menu: MenuBuilder?,
) : Runnable {
    override fun run() {
        next?.key?.close(false)
        if (item != null && item.isEnabled && item.hasSubMenu()) {
            menu?.performItemAction(item, 0)
        }
    }
}
