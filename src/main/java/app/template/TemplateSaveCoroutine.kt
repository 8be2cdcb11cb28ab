/*
 * Persists a batch of AppConfigEntity rows: a writer over a copy of the array goes to a database
 * call first, then the config file store is updated per key, deleting for mode 0 and writing JSON
 * otherwise, and the view model is notified last.
 */
package app.template

import app.data.dao.EntityWriter
import app.config.store.ConfigFileStore
import app.data.AppConfigEntity
import kotlinx.coroutines.CoroutineScope
import kotlinx.serialization.json.Json

// 同步配置至数据库
class TemplateSaveCoroutine(
    private val viewModel: EditorViewModel,
    private val data: Array<AppConfigEntity>,
    private val mode: Int // 0 时从配置存储移除, 其它时以 JSON 写入配置存储
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        // The AppConfig table's DAO.
        val dao = viewModel.repository.configDao
        // Shallow copy; the writer gets its own array, while the store loops below walk the
        // original one.
        val data2 = this.data.copyOf()

        // Mode 0 passes 2 as the writer's third argument; any other mode, such as 1 or -1, passes
        // 1.
        val entityData = when (mode) {
            0 -> {
                EntityWriter(dao, data2, 2)
            }
            else -> {
               EntityWriter(dao, data2, 1)
            }
        }

        com.bumptech.glide.u6e6u6d6u6e2.`ۦۗۜ`(dao.database, false, true, entityData)

        if (mode == 0) {
             for (item in this.data) {
                 (viewModel.configFileStore.value as ConfigFileStore).deleteCustomConfig(item.key)
             }
        } else {
             for (item in this.data) {
                 val jsonStr = Json.encodeToString(AppConfigEntity.serializer(), item)
                 (viewModel.configFileStore.value as ConfigFileStore).writeCustomConfig(item.key, jsonStr)
             }
        }

        // Skipped if the database call or any store write throws.
        viewModel.onFinished()
    }
}
