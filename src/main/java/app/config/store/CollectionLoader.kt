package app.config.store

import android.content.Context

object CollectionLoader {

    suspend fun load(
        context: Context,
        persisted: Iterable<String>,
        add: suspend (index: Collection<*>) -> Unit
    ) {
        for (persist in persisted) {
            val index = load(context, persist)
            // Empty collections never reach add; the rest are passed on in persisted order.
            if (index.isNotEmpty()) {
                add(index)
            }
        }
    }
}
