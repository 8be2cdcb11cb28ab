/*
 * Routes clicks from many screens through one View.OnClickListener. Each instance is built with a
 * numeric kind and a target object. onClick casts the target to the type that kind expects, then
 * either acts on it directly or forwards the click to a method or lambda on it. Several branches
 * read a position or config from a tag on the clicked view, so whatever binds those views must set
 * the tag before a click arrives. Any kind not listed, including negative values, falls through to
 * the app-list double-click branch.
 */
package app.dispatch

import android.content.Intent
import android.net.Uri
import android.text.method.PasswordTransformationMethod
import android.view.View
import android.widget.ArrayAdapter
import android.widget.ListView
import androidx.recyclerview.widget.RecyclerView
import dialog.DialogCallbacks
import app.completion.ItemClickListener
import app.config.listeners.HookModeAdapter
import app.extension.config.ExtensionListFragment
import app.extension.config.GuiseSignAdapter
import app.extension.config.StringListAdapter
import app.data.ExtensionConfig
import app.ui4.HookConfigLayout
import app.util3.PasswordField
import app.util3.RefreshTarget
import app.util3.SearchInputHolder
import app.ui.util.DialogUtils
import me.galriZo.core.ui.custom.FloatingActionMenu
import me.galriZo.feature.applist.ui.AppListActivity
import me.galriZo.feature.extension.ui.GuiseSignVBFragment
import me.galriZo.feature.record.ui.RecordActivity
import me.galriZo.feature.settings.ui.A33PermissionActivity
import me.galrizo.normal.R

/** Shared click listener; [kind] selects the action performed on [target]. */
class ClickHandler(
    val kind: Int,
    val target: Any
) : View.OnClickListener {
    override fun onClick(v: View) {
        // The target is cast without a check, so pairing a kind with the wrong target type throws
        // ClassCastException only when the view is clicked.
        when (kind) {
            0 -> {
                val activity = target as A33PermissionActivity
                val selected = activity.selectedPackages
                // Only the first selected package is used; with nothing selected the click does
                // nothing.
                if (selected.isNotEmpty()) {
                    // Ask for access to the selected package's Android/data folder
                    val uri = "content://com.android.externalstorage.documents/tree/primary%3AAndroid%2Fdata%2F" + selected.first()
                    activity.treeLauncher.launch(Uri.parse(uri))
                }
            }
            1 -> {
                val adapter = target as HookModeAdapter
                // The index comes from the view's tag and is passed on as null when that tag was
                // never set.
                val index = v.getTag(R.id.item_hook_mode) as Int?
                adapter.switchLambda.invoke(index)
            }
            2 -> {
                val layout = target as HookConfigLayout
                val editable = layout.inputField.editableText
                var start = layout.inputField.selectionStart
                val end = layout.inputField.selectionEnd
                // A start of -1 (no cursor) or a cursor at the very end appends the placeholder;
                // otherwise it replaces the current selection, or inserts it when start equals
                // end.
                if (start < 0 || start >= editable.length) {
                    editable.append("\${}")
                } else {
                    editable.replace(start, end, "\${}")
                }
                // Place the cursor inside the inserted braces
                start += 2
                // For example, a cursor at 4 becomes 6, which sits between the braces of the
                // three-character placeholder.
                layout.inputField.setSelection(start)
            }
            3 -> {
                val fab = target as FloatingActionMenu
                val openSet = fab.openSet
                val closeSet = fab.closeSet
                val open = fab.isOpen
                // bounce ends up as the inverse of isOpen, and it is stored back before either
                // animation starts.
                var bounce = true
                if (open) bounce = false
                fab.isOpen = bounce
                if (bounce) {
                    // Each direction cancels the opposite set first so that a half-finished open
                    // or close animation does not keep running against the new one.
                    closeSet.cancel()
                    openSet.playTogether(fab.openItems)
                    openSet.setDuration(300L)
                    openSet.start()
                } else {
                    openSet.cancel()
                    closeSet.playTogether(fab.closeItems)
                    closeSet.setDuration(300L)
                    closeSet.start()
                }
                // The toggle button rotates to -45 degrees when open and to 90 when closed, over
                // the same 300 ms as the item animations.
                if (fab.isOpen) {
                    fab.toggleButton.animate().rotation(-45f).setDuration(300L).start()
                } else {
                    fab.toggleButton.animate().rotation(90f).setDuration(300L).start()
                }
            }
            4 -> {
                val holder = target as SearchInputHolder
                // When the holder has no input field, the click is ignored and onTextCleared is
                // not called.
                holder.input?.let { field ->
                    field.text?.clear()
                    holder.onTextCleared()
                }
            }
            5 -> {
                val host = target as RefreshTarget
                host.refresh()
            }
            6 -> {
                val passwordField = target as PasswordField
                // With no text view, the click returns without toggling or calling refreshState.
                val editText = passwordField.textView ?: return
                // Swapping the transformation method can move the cursor, so the old selection end
                // is saved first and restored when it is non-negative.
                val selection = editText.selectionEnd
                val isPassword = editText.transformationMethod is PasswordTransformationMethod
                if (isPassword) {
                    editText.transformationMethod = null
                } else {
                    editText.transformationMethod = PasswordTransformationMethod.getInstance()
                }
                if (selection >= 0) {
                    editText.setSelection(selection)
                }
                passwordField.refreshState()
            }
            7 -> {
                val fragment = target as ExtensionListFragment
                // With no templates, the user is sent to AppListActivity with the isFromAssist
                // extra; otherwise a dialog lists the template app names.
                if (fragment.templates.isEmpty()) {
                    val intent = Intent(fragment.requireActivity(), AppListActivity::class.java)
                    intent.putExtra("isFromAssist", true)
                    fragment.startActivity(intent)
                } else {
                    val names = fragment.templates.map { it.appName }
                    val listView = ListView(fragment.mContext)
                    listView.setAdapter(ArrayAdapter(fragment.mContext, android.R.layout.simple_list_item_1, names))
                    val dialog = DialogUtils.create(
                        fragment.mContext,
                        fragment.getString(R.string.extension_title_select_template),
                        view = listView
                    )
                    // The dialog is created before the item listener is attached, so the listener
                    // can be handed that dialog along with the fragment.
                    listView.setOnItemClickListener(ItemClickListener(fragment, 1, dialog))
                    dialog.show()
                }
            }
            8 -> {
                val adapter = target as GuiseSignAdapter
                val position = v.getTag(R.id.item_guise_sign_position) as Int?
                adapter.onPositionClick(position)
            }
            9 -> {
                val fragment = target as GuiseSignVBFragment
                fragment.navigator.launch(Intent(fragment.requireContext(), AppListActivity::class.java))
            }
            10 -> {
                val adapter = target as StringListAdapter
                // This branch reads the same tag id as kind 1 and passes the position with a fixed
                // second argument of 0.
                val position = v.getTag(R.id.item_hook_mode) as Int?
                adapter.dispatchLambda.invoke(position, 0)
            }
            11 -> {
                val dialog = target as DialogCallbacks
                // A view without this tag yields a null config, which is still passed to
                // onExtensionClick.
                val config = v.getTag(R.id.item_extension_config) as ExtensionConfig?
                dialog.onExtensionClick(config)
            }
            12 -> {
                val activity = target as RecordActivity
                activity.reloadRecords()
            }
            else -> {
                val activity = target as AppListActivity
                val now = System.currentTimeMillis()
                // A second click within 500 ms scrolls both lists back to the top
                if (now - activity.lastClickTime < 500) {
                    // The lookups are not null-checked, so both recycler ids must exist in the
                    // activity's current layout.
                    val allAppRcv = activity.findViewById<RecyclerView>(R.id.user_app_recycler)
                    val systemAppRcv = activity.findViewById<RecyclerView>(R.id.system_app_recycler)
                    allAppRcv.scrollToPosition(0)
                    systemAppRcv.scrollToPosition(0)
                } else {
                    activity.lastClickTime = now
                }
            }
        }
    }
}
