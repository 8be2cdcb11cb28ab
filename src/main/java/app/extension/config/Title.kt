/*
 * Wraps a single extension title name as a data value.
 */
package app.extension.config

data class ExtensionTitle(
    val name:String
)
