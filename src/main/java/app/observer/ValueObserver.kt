package app.observer

import androidx.preference.Preference

/** A preference's change listener that takes every new value. */
fun interface ValueObserver : Preference.OnPreferenceChangeListener {
    fun onChanged(item: Any?)

    override fun onPreferenceChange(preference: Preference, newValue: Any?): Boolean {
        onChanged(newValue)
        return true
    }
}
