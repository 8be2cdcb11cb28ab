package app.extension.config

/**
 * Same fields as ExtensionItem, but data class equality never matches across the two types.
 */
data class ExtensionSubItem(
    val title:String,
    var checked: Boolean,
    val tag:String,
    val desc:String,
    val other:String = ""
)
