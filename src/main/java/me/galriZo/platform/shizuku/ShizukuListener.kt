package me.galriZo.platform.shizuku

import android.util.Log
import rikka.shizuku.Shizuku

/** Notes when the Shizuku server's binder arrives. */
class ShizukuListener : Shizuku.OnBinderReceivedListener {
    override fun onBinderReceived() {
        Log.i("Shizuku", "binder received")
    }
}
