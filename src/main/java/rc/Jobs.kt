package rc

/** kotlinx's Job under its obfuscated name. */
typealias u6e6u6d8u6dc = kotlinx.coroutines.Job
