package app.prefs

import app.config.io.AppSettings
import kotlin.reflect.KProperty

class StringPreference(@JvmField var defaultValue: String? = null) {

    operator fun getValue(thisRef: AppSettings, property: KProperty<*>): String? {
        // The property name is the preferences key, and a missing key yields defaultValue.
        return thisRef.prefs.getString(property.name, defaultValue)
    }

    operator fun setValue(thisRef: AppSettings, property: KProperty<*>, value: String?) {
        thisRef.prefs.edit().putString(property.name, value).apply()
    }
}
