package app.flow2

/** A scrollable's orientation (2 horizontal). */
interface ScrollConfig {
    val orientation: Int
}
