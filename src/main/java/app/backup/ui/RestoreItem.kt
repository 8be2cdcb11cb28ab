/*
 * Holds one local restore choice (uri, name and time) with value equality over all three.
 */
package app.backup.ui

import android.net.Uri

class RestoreItem(@JvmField val uri: Uri, @JvmField val name: String, @JvmField val time: String) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RestoreItem) return false
        return name == other.name && uri == other.uri && time == other.time
    }

    /**
     * Mixes the same three fields as equals with factor 31, so equal items hash alike.
     */
    override fun hashCode(): Int {
        var result = name.hashCode()
        result = result * 31 + uri.hashCode()
        result = result * 31 + time.hashCode()
        return result
    }

    override fun toString(): String {
        return "RestoreItem(name=$name, uri=$uri, time=$time)"
    }
}
