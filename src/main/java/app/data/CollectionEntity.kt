package app.data

import kotlinx.serialization.Serializable

/** A saved hook-config snippet, a row of the CollectionEntity table: its name, config JSON and type. */
@Serializable
data class CollectionEntity(
    var name: String,
    var config: String,
    var type: String,
    var id: Int = 0,
) {
    /** A restored collection is inserted under the next free id. */
    fun restore() {
        id = 0
    }
}
