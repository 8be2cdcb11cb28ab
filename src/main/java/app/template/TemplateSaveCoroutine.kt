package app.template

import app.data.dao.EntityWriter
import app.data.dao.RecordDao
import app.model.AppConfigEntity
import kotlinx.coroutines.CoroutineScope
import kotlinx.serialization.json.Json

// 同步配置至数据库
class TemplateSaveCoroutine(
    private val viewModel: EditorViewModel,
    private val data: Array<AppConfigEntity>,
    private val mode: Int // 0 时从配置存储移除, 其它时以 JSON 写入配置存储
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // Throws ClassCastException when the holder's dao is not a RecordDao.
        val dao = viewModel.daoHolder.dao as RecordDao
        val data2 = this.data.copyOf()

        // Mode 0 maps to writer flag 2; every other mode maps to 1.
        val entityData = when (mode) {
            0 -> {
                EntityWriter(dao, data2, 2)
            }
            else -> {
               EntityWriter(dao, data2, 1)
            }
        }

        com.bumptech.glide.u6e6u6d6u6e2.`ۦۗۜ`(dao.database, false, true, entityData)

        // The store is changed only after the database call returns without throwing, so a failed
        // write leaves it untouched.
        if (mode == 0) {
             for (item in this.data) {
                 viewModel.configStore.value.remove(item.key)
             }
        } else {
             for (item in this.data) {
                 val jsonStr = Json.encodeToString(AppConfigEntity.serializer(), item)
                 viewModel.configStore.value.putJson(item.key, jsonStr)
             }
        }

        viewModel.onFinished()
    }
}
