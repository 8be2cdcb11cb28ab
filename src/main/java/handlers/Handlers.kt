package handlers

import android.os.Handler
import android.os.Looper
import androidx.core.os.HandlerCompat

object Handlers {
    /** An asynchronous handler on the looper (messages skip vsync barriers). */
    @JvmStatic
    fun create(looper: Looper): Handler = HandlerCompat.createAsync(looper)
}
