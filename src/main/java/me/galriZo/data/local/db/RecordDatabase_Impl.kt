/*
 * Room database implementation of RecordDatabase over the single table RecordEntity: it supplies
 * the DAO, the invalidation tracker and the open delegate, and declares no auto-migrations and no
 * type converters.
 */
package me.galriZo.data.local.db

import androidx.room.InvalidationTracker
import app.hook.util.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import app.data.dao.RecordDao
import dao.RecordDao_Impl
import dao.RecordOpenDelegate
import kotlin.reflect.KClass

class RecordDatabase_Impl : RecordDatabase() {
  /**
   * Built on the first recordDao() call and then reused, so every caller shares one RecordDao_Impl
   * bound to this database.
   */
  private val recordDaoLazy = lazy<RecordDao> { RecordDao_Impl(this) }

  override fun recordDao(): RecordDao = recordDaoLazy.value

  override fun createInvalidationTracker(): InvalidationTracker {
    val _shadowTablesMap = mutableMapOf<String, String>()
    val _viewTables = mutableMapOf<String, Set<String>>()
    // With no shadow tables or views registered, only changes to RecordEntity are tracked.
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "RecordEntity")
  }

  override fun createOpenDelegate(): RoomOpenDelegate {
    return RecordOpenDelegate(this)
  }

  override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> {
    return mutableListOf()
  }

  override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> {
    return mutableSetOf()
  }

  override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
    val _typeConvertersMap = mutableMapOf<KClass<*>, List<KClass<*>>>()
    // RecordDao is listed with an empty list, meaning it needs no type converters.
    _typeConvertersMap.put(RecordDao::class, emptyList())
    return _typeConvertersMap
  }
}
