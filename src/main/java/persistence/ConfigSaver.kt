package persistence

/** Writes a config screen's config where it is kept (database and config file). */
fun interface ConfigSaver {
    fun save()
}
