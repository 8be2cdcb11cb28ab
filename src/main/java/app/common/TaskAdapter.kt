package app.common

import java.util.concurrent.Callable

/** A task handed to a database transaction; kind 20 runs a sync's result task. */
class TaskAdapter(val kind: Int, private val task: Callable<*>) : Callable<Any?> {
    override fun call(): Any? = task.call()
}
