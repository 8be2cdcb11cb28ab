/*
 * Extension row with the same fields as ExtensionItem, mutable checked flag.
 */
package app.extension.config

data class ExtensionSubItem(
    var checked: Boolean,
    val title:String,
    val tag:String,
    val desc:String,
    val other:String = ""
)
