/*
 * Row with a fixed checked flag; tag defaults to "record".
 */
package app.extension.config

data class ExtensionSubNextItem(
    val checked: Boolean,
    val title:String,
    val desc:String,
    val tag:String = "record",
    val other:String = ""
)
