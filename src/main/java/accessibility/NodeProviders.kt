package accessibility

import android.os.Bundle
import android.view.View
import android.view.accessibility.AccessibilityNodeInfo
import android.view.accessibility.AccessibilityNodeProvider
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import androidx.core.view.accessibility.AccessibilityViewCommand
import app.completion.MultiTypeHolder

/** AndroidX's AccessibilityNodeInfoCompat. */
typealias NodeInfo = AccessibilityNodeInfoCompat

/** AccessibilityNodeProviderCompat's platform provider: each call goes to the holder (type 2). */
open class NodeProviderLegacy(@JvmField val holder: MultiTypeHolder) : AccessibilityNodeProvider() {
    override fun createAccessibilityNodeInfo(virtualViewId: Int): AccessibilityNodeInfo? =
        holder.createNodeInfo(virtualViewId)?.unwrap()

    override fun findFocus(focus: Int): AccessibilityNodeInfo? = holder.findFocus(focus)?.unwrap()

    override fun performAction(virtualViewId: Int, action: Int, arguments: Bundle?): Boolean =
        holder.performAction(virtualViewId, action, arguments)
}

/** The provider from API 26, which also adds extra data to a node. */
class NodeProviderApi26(holder: MultiTypeHolder) : NodeProviderLegacy(holder) {
    override fun addExtraDataToAccessibilityNodeInfo(id: Int, info: AccessibilityNodeInfo, key: String, arguments: Bundle?) =
        holder.addExtraData(id, AccessibilityNodeInfoCompat.wrap(info), key, arguments)
}

/** AndroidX's AccessibilityViewCommand for commands that take only the view. */
interface ViewCommand : AccessibilityViewCommand {
    fun perform(v: View): Boolean

    override fun perform(view: View, arguments: AccessibilityViewCommand.CommandArguments?): Boolean = perform(view)
}
