package td

/** An entity handed to a database call. */
typealias Argument = Any
