package app.backup.ui

import kotlin.jvm.internal.Lambda

// Supplies the host itself as the owner; both ids give the same result.
class OwnerValueLambda(@JvmField val host: BackupController, @JvmField val id: Int) : Lambda<Any>(0), () -> Any {

    /**
     * Every id, not only 0, returns the host.
     */
    override fun invoke(): Any {
        return when (id) {
            0 -> host
            else -> host
        }
    }
}
