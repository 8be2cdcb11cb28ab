/*
 * Holds one extension row with a mutable checked flag.
 */
package app.extension.config

data class ExtensionItem(
    var checked: Boolean,
    val title:String,
    val tag:String,
    val desc:String,
    val other:String = ""
)
