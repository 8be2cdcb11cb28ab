package app.prefs

import app.config.io.AppSettings
import kotlin.reflect.KProperty

class IntPreference(@JvmField var defaultValue: Int = 0) {

    operator fun getValue(thisRef: AppSettings, property: KProperty<*>): Int {
        // The property name is the preferences key, and a missing key yields defaultValue.
        return thisRef.prefs.getInt(property.name, defaultValue)
    }

    operator fun setValue(thisRef: AppSettings, property: KProperty<*>, value: Int) {
        thisRef.prefs.edit().putInt(property.name, value).apply()
    }
}
