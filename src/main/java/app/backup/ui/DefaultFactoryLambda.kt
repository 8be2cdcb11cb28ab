/*
 * Supplies a ViewModelProvider.Factory on demand. Invoking it forces the owner Lazy and treats its
 * value as a ViewModelStoreOwner. It then returns that owner's own default factory, or the host
 * controller's.
 */
package app.backup.ui

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.internal.Lambda

// Uses the owner's default factory when it has one, else the host's.
class DefaultFactoryLambda(
    @JvmField val host: BackupController,
    @JvmField val owner: Lazy<*>,
    @JvmField val id: Int
) : Lambda<Any>(0), () -> Any {

    /**
     * Both ids run the same lookup, so id never changes the result.
     */
    override fun invoke(): Any {
        when (id) {
            0 -> {
                // Forcing the Lazy here delays creating the owner until a factory is asked for; a
                // value that is not a ViewModelStoreOwner throws ClassCastException.
                val value = owner.value as ViewModelStoreOwner
                val factory: ViewModelProvider.Factory? =
                    (value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                return factory ?: host.defaultViewModelProviderFactory
            }
            else -> {
                val value = owner.value as ViewModelStoreOwner
                val factory: ViewModelProvider.Factory? =
                    (value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                return factory ?: host.defaultViewModelProviderFactory
            }
        }
    }
}
