package app.coroutines

import app.dispatch.FlowInternals
import sqlite.SqlDatabase

/** The flow operators' "no value yet" marker. */
internal val NO_VALUE: Any = FlowInternals.NO_VALUE

typealias SuspendPredicate = suspend (Any?) -> Boolean

typealias ScanOperation = suspend (Any?, Any?) -> Any?

/** A block run on a database connection. */
typealias DatabaseBlock = (SqlDatabase) -> Any?
