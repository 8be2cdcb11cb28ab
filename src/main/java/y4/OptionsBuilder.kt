package y4

/** Navigation's NavOptionsBuilder as a deep link's options set it: animations, popUpTo and inclusive. */
interface OptionsBuilder {
    val anim: Anim
    var popUpToId: Int
    var inclusive: Boolean

    interface Anim {
        var enter: Int
        var exit: Int
    }
}
