package logging

/** A logging choice; DEFAULT is the one used when none is given. */
class Logger private constructor() {
    companion object {
        @JvmField
        val DEFAULT = Logger()
    }
}
