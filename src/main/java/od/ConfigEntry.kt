package od

import app.data.AppConfigEntity

/** One row of the home config list; [sortMode] rows show their drag handle. */
data class ConfigEntry(val config: AppConfigEntity, val sortMode: Boolean = false)
