package od

import app.data.AppConfigEntity

/** One config of the import/export dialog, saved when [selected]. */
class ConfigStorage(@JvmField val config: AppConfigEntity) {
    @JvmField
    var selected = true

    @JvmField
    var enabled = true
}
