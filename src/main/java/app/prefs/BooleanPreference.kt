/*
 * Backs a Boolean property of AppSettings with its SharedPreferences, using the property's name as
 * the key.
 */
package app.prefs

import android.content.SharedPreferences
import app.config.io.AppSettings
import kotlin.reflect.KProperty

class BooleanPreference(@JvmField var defaultValue: Boolean = false) {

    operator fun getValue(thisRef: AppSettings, property: KProperty<*>): Boolean {
        // A key never written yields defaultValue.
        return thisRef.prefs.getBoolean(property.name, defaultValue)
    }

    operator fun setValue(thisRef: AppSettings, property: KProperty<*>, value: Boolean) {
        val editor: SharedPreferences.Editor = thisRef.prefs.edit()
        editor.putBoolean(property.name, value)
        // apply writes in the background and reports no result.
        editor.apply()
    }
}
