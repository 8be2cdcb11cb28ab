package executor

import java.util.concurrent.ThreadFactory

/** The thread factory of an unbounded pool. */
typealias PoolThreadFactory = ThreadFactory

object Failures {
    /** The failure the iterator's next element stands for: the element itself when it is a Throwable. */
    @JvmStatic
    fun fromNext(iterator: Iterator<*>): Throwable {
        val next = iterator.next()
        return next as? Throwable ?: IllegalStateException(next.toString())
    }
}
