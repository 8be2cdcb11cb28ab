package me.galriZo.platform.shizuku

import android.os.IBinder
import rikka.shizuku.Shizuku

/**
 * The Shizuku server's binder, when a Shizuku server runs on the device.
 */
object ShizukuService {
    val service: IBinder?
        get() = if (Shizuku.pingBinder()) Shizuku.getBinder() else null
}
