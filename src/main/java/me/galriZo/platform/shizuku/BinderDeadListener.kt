package me.galriZo.platform.shizuku

import android.util.Log
import rikka.shizuku.Shizuku

/** Notes when the Shizuku server goes away. */
class BinderDeadListener : Shizuku.OnBinderDeadListener {
    override fun onBinderDead() {
        Log.i("Shizuku", "binder dead")
    }
}
