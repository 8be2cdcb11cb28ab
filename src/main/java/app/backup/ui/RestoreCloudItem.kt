/*
 * Holds a cloud backup's name, url and time as strings.
 */
package app.backup.ui

data class RestoreCloudItem(@JvmField val name: String, @JvmField val url: String, @JvmField val time: String)
