package app.data

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

/**
 * One app's hook config, a row of the AppConfig table: the target app, the config JSON and whether
 * it is on. id 0 makes an insert take the next id.
 */
@Serializable
data class AppConfigEntity(
    var packageName: String,
    var appName: String,
    var versionName: String,
    var description: String,
    var config: String,
    @get:JvmName("isEnable") var enable: Boolean,
    var id: Int = 0,
) : Parcelable {
    /** The config store keeps an app's config file under its package name. */
    val key: String get() = packageName

    /** A restored config takes [id] before its insert; 0 takes the next free id. */
    fun load(id: Int) {
        this.id = id
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(packageName)
        dest.writeString(appName)
        dest.writeString(versionName)
        dest.writeString(description)
        dest.writeString(config)
        dest.writeInt(if (enable) 1 else 0)
        dest.writeInt(id)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<AppConfigEntity> {
            override fun createFromParcel(source: Parcel) = AppConfigEntity(
                source.readString()!!, source.readString()!!, source.readString()!!, source.readString()!!,
                source.readString()!!, source.readInt() != 0, source.readInt()
            )

            override fun newArray(size: Int) = arrayOfNulls<AppConfigEntity>(size)
        }
    }
}
