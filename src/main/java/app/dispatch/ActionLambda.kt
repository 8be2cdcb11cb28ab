package app.dispatch

import app.coroutines2.Request
import sqlite.SqlDatabase

/** Kind 18: the session's adapter deletes or updates the given entities on the connection. */
class ActionLambda(@JvmField val session: Any?, @JvmField val kind: Int, @JvmField val arguments: Array<*>) :
    (SqlDatabase) -> Any? {
    override fun invoke(connection: SqlDatabase): Any? {
        (session as Request.Session).adapter.`ۦۗۨ`(connection, arguments)
        return Unit
    }
}
