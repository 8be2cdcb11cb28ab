/*
 * Saves a batch of ExtensionConfig records through an ExtensionConfigWriter and a database call,
 * then, unless mode is 0, writes each record's readJson output to the config file store keyed by
 * package name, and notifies the view model last.
 */
package app.template

import app.data.dao.ExtensionConfigWriter
import app.data.ExtensionConfig
import app.config.store.ConfigFileStore
import kotlinx.coroutines.CoroutineScope

// 同步数据库记录与内存状态
class TemplateSyncCoroutine(
    private val viewModel: EditorViewModel,
    private val templates: Array<ExtensionConfig>,
    private val mode: Int // 非 0 时还把配置写入配置存储
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        val repository = viewModel.recordRepository
        val data = templates.copyOf()
        // Mode maps to the writer's third argument: 0 gives 2, 1 gives 0, and any other value,
        // such as -1, gives 1.
        val entityData = when (mode) {
            0 -> {
                ExtensionConfigWriter(repository, data, 2)
            }
            1 -> {
                ExtensionConfigWriter(repository, data, 0)
            }
            else -> {
                ExtensionConfigWriter(repository, data, 1)
            }
        }

        com.bumptech.glide.u6e6u6d6u6e2.`ۦۗۜ`(repository.database, false, true, entityData)

        // Mode 0 stops after the database step and skips the config file store.
        if (mode != 0) {
            for (template in templates) {
                // 模板配置本身不写入配置存储
                if (template.packageName != "\u6a21\u677f\u914d\u7f6e") {
                    (viewModel.configFileStore.value as ConfigFileStore).writeExtensionConfig(template.packageName, template.readJson())
                }
            }
        }
        viewModel.onFinished()
    }
}
