package app.reflect

/** Finds a class by its name, or in java.lang by a short name; null when there is none. */
object ClassLookup {
    @JvmStatic
    fun findClass(name: String): Class<*>? =
        runCatching { Class.forName(name) }.recoverCatching { Class.forName("java.lang.$name") }.getOrNull()
}
