package od

import app.data.AppConfigEntity

/** One row of the home config list; [sortMode] rows show their drag handle. */
data class ConfigEntry(@JvmField val config: AppConfigEntity, val sortMode: Boolean = false)
