package app.functions

/** A one-argument callback, as observers and listeners take it. */
typealias Action = Function1<Any?, Any?>
