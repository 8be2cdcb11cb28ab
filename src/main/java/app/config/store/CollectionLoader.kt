package app.config.store

import android.content.Context
import android.net.Uri
import androidx.documentfile.provider.DocumentFile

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

    /** The documents in a persisted tree (its URI string); empty when it can't be read. */
    fun load(context: Context, persist: String): Collection<*> =
        DocumentFile.fromTreeUri(context, Uri.parse(persist))?.listFiles()?.toList().orEmpty()
}
