package app.data

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

/**
 * One app's extension settings, a row of the ExtensionConfigEntity table: config holds the
 * settings JSON. Rows whose package name is [TEMPLATE] are templates.
 */
@Serializable
data class ExtensionConfig(
    var id: Int,
    var appName: String,
    var packageName: String,
    var config: String?,
    @get:JvmName("isEnable") var enable: Boolean,
) : Parcelable {
    /** Whether the row is ticked in a template list; not stored. */
    @Transient
    var checked: Boolean = false

    val mode: Int get() = if (packageName == TEMPLATE) MODE_TEMPLATE else 0

    /** The config store keeps an app's extension file under its package name. */
    val key: String get() = packageName

    /** A restored extension config is inserted under the next free id. */
    fun install() {
        id = 0
    }

    var isAllEnabled: Boolean
        get() = enable
        set(value) {
            enable = value
        }

    fun readJson(): String = config ?: ""

    fun writeJson(json: String) {
        config = json
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        dest.writeString(appName)
        dest.writeString(packageName)
        dest.writeString(config)
        dest.writeInt(if (enable) 1 else 0)
    }

    companion object {
        const val MODE_TEMPLATE = 1
        const val TEMPLATE = "模板配置"

        @JvmField
        val CREATOR = object : Parcelable.Creator<ExtensionConfig> {
            override fun createFromParcel(source: Parcel) = ExtensionConfig(
                source.readInt(), source.readString()!!, source.readString()!!, source.readString(), source.readInt() != 0
            )

            override fun newArray(size: Int) = arrayOfNulls<ExtensionConfig>(size)
        }
    }
}
