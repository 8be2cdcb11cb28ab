package app.config.io

import android.content.Context
import android.content.SharedPreferences
import app.prefs.BooleanPreference
import app.prefs.IntPreference
import app.prefs.StringPreference
import kotlin.reflect.KProperty

/**
 * The app's settings, one SharedPreferences key per property. Java reaches a setting through its
 * delegate field and its entry in [delegatedProperties].
 */
class AppSettings(context: Context) {
    @JvmField
    val prefs: SharedPreferences =
        context.getSharedPreferences(context.packageName + "_preferences", Context.MODE_PRIVATE)

    /** "light", "dark", or anything else to follow the system. */
    var theme: String? by StringPreference("system")

    /** The delegate of [language]: a LocaleUtil key, or "system". */
    @JvmField
    val delegate = StringPreference("system")
    var language: String? by delegate

    /** The delegate of [showAndroid13Tip]; its "don't remind again" turns it off. */
    @JvmField
    val disableNagging = BooleanPreference(true)
    var showAndroid13Tip: Boolean by disableNagging

    /** Android/data grant list: sort by 0 app name, 1 package name, 2 installed time. */
    var sortKey: Int by IntPreference(0)

    /** Android/data grant list: 0 user apps, 1 system apps, 2 all apps. */
    var appType: Int by IntPreference(0)

    /** App list: sort by 0 app name, 1 package name, 2 installed time, else target API. */
    var sortMode: Int by IntPreference(0)

    /** Whether a sorted app list is shown in reverse order. */
    var reverseSort: Boolean by BooleanPreference(false)

    /** Debug lifecycle logging, when the build is debuggable too. */
    var debug: Boolean by BooleanPreference(false)

    fun isEnabled(): Boolean = debug

    /** Whether the records page counts records per kind rather than per app. */
    var groupRecordsByType: Boolean by BooleanPreference(false)

    /** The delegate of [configFilesInAppData]: whether configs are written into the target apps' Android/data. */
    @JvmField
    val externalStorageAccess = BooleanPreference(true)
    var configFilesInAppData: Boolean by externalStorageAccess

    /** WebDAV backup: the two values the client's connect takes (user name and password). */
    var host: String? by StringPreference("")
    var port: String? by StringPreference("")

    /** WebDAV backup: the server URL the backup folder goes under, ending in "/". */
    var baseUrl: String? by StringPreference("")

    /** Update check: the URL of the latest release (JSON with tag_name); empty means no check. */
    var releaseUrl: String? by StringPreference("")

    /** Hook-item dialog: smali parameter types (and descriptions) are turned into Java names on save. */
    var autoXParam: Boolean by BooleanPreference(true)

    /** Hook-item dialog: whether the description field shows. */
    var showDesc: Boolean by BooleanPreference(true)

    /**
     * Config editor: hook items open in the item dialog and leaving with unsaved changes asks first.
     * Its "don't ask again" turns it off: items then go through the dex browser to the compact
     * editor, and back saves without asking.
     */
    var confirm: Boolean by BooleanPreference(true)

    fun isConfirmRequired(): Boolean = confirm

    /** The delegate of [showPrintFloat]: the extension manager's "open float" menu check. */
    @JvmField
    val openFloatPreference = BooleanPreference(false)
    var showPrintFloat: Boolean by openFloatPreference

    companion object {
        /** Indexes are fixed: Java callers name a setting by its position here. */
        @JvmField
        val delegatedProperties: Array<KProperty<*>?> = arrayOfNulls<KProperty<*>>(28).also {
            it[0] = AppSettings::theme
            it[1] = AppSettings::language
            it[7] = AppSettings::showPrintFloat
            it[13] = AppSettings::showAndroid13Tip
            it[14] = AppSettings::configFilesInAppData
            it[26] = AppSettings::autoXParam
            it[27] = AppSettings::showDesc
        }
    }
}
