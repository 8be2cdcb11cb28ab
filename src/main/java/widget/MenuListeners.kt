package widget

import android.view.MenuItem
import androidx.appcompat.view.menu.MenuBuilder
import androidx.appcompat.view.menu.BaseMenuPresenter
import androidx.appcompat.widget.ActionMenuView
import androidx.appcompat.widget.MenuItemHoverListener
import androidx.profileinstaller.ProfileInstaller

/** AppCompat's menu presenter (the action menu's, whose popup callback this is). */
typealias Holder = BaseMenuPresenter

/** Toolbar's listener for its menu view's item clicks. */
typealias MenuListener = ActionMenuView.OnMenuItemClickListener

/** AppCompat's MenuItemHoverListener: the pointer entered or left an item. */
interface HoverListener : MenuItemHoverListener {
    fun onRequest(a: MenuBuilder?, a2: MenuItem?)
    fun onDeselect(a: MenuBuilder?, menuItem: MenuItem?)

    override fun onItemHoverEnter(menu: MenuBuilder, item: MenuItem) = onRequest(menu, item)
    override fun onItemHoverExit(menu: MenuBuilder, item: MenuItem) = onDeselect(menu, item)
}

/** ProfileInstaller's DiagnosticsCallback: [onError] gets each install result code (6 to 8 carry a Throwable). */
interface ResultListener : ProfileInstaller.DiagnosticsCallback {
    fun onError(i: Int, a: Any?)

    override fun onResultReceived(code: Int, data: Any?) = onError(code, data)
    override fun onDiagnosticReceived(code: Int, data: Any?) {}
}
