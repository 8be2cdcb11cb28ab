package app.extension.config

/**
 * checked is val, so changing it needs copy(). tag defaults to "record".
 */
data class ExtensionSubNextItem(
    val title:String,
    val checked: Boolean,
    val tag:String = "record",
    val desc:String,
    val other:String = ""
)
