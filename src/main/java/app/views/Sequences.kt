package app.views

/** Kotlin's generateSequence(seed, next). */
object Sequences {
    fun <T : Any> generate(seed: T?, next: (T) -> T?): Sequence<T> = generateSequence(seed, next)
}
