package model

import kotlinx.serialization.Serializable

/**
 * One hook item of an app's config: what to hook (class, method and its parameter types, or a
 * field) and how ([mode], an index of R.array.config_hook_mode_item_value). Which fields a mode
 * needs is checked by app.config.model.HookItemRules.firstMissing. [selected] is the item's switch in
 * the editor's list; an unselected item stays in the config but is off.
 */
@Serializable
data class ConfigItem(
    val mode: Int = 0,
    val className: String? = null,
    val methodName: String? = null,
    /** The method's parameter types, comma-joined Java names ("int,java.lang.String"). */
    val paramTypes: String? = null,
    /** The value to return, set or compare, as the mode uses it. */
    val value: String? = null,
    val description: String? = null,
    val returnType: String? = null,
    /** "before" or "after" the method runs; empty when no method is hooked. */
    val position: String? = null,
    val field: String? = null,
    /** The field's class when it is not [className]. */
    val fieldClassName: String? = null,
    /** Kept as the item has them; the editor does not change them. */
    val itemFlags: String? = null,
    val selected: Boolean = true,
) {
    companion object {
        @JvmStatic
        fun copyWithSelected(item: ConfigItem, selected: Boolean): ConfigItem = item.copy(selected = selected)
    }
}
