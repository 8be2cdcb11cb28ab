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
    /** The config JSON, as the collections sheet calls it; it may hold `${name}` variables. */
    val expression: String get() = config

    /** A restored collection is inserted under the next free id. */
    fun restore() {
        id = 0
    }
}
