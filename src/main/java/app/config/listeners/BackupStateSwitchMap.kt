package app.config.listeners

import app.action.ViewBottomSheetDialogFragment
import app.data.CollectionEntity
import kotlinx.serialization.json.Json
import z7.ValueListHolder

/**
 * The config editor's collections sheet as HookConfigActions uses it: the chosen collection goes to
 * [onItemSelected]; [listHolder] lists them; a collection is saved or deleted through the sheet.
 */
abstract class BackupStateSwitchMap : ViewBottomSheetDialogFragment() {
    @JvmField
    val jsonLazy: Lazy<Json> = lazy { Json { ignoreUnknownKeys = true } }

    @JvmField
    var onItemSelected: (CollectionEntity) -> Any? = {}

    @JvmField
    val listHolder = ValueListHolder(null, 7)

    abstract fun saveCollection(entity: CollectionEntity)

    abstract fun deleteCollection(entity: CollectionEntity)
}
