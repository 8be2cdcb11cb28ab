/*
 * Stand-in for the float-window library the app's print float uses (EasyFloat, served on JitPack,
 * not on Maven). Written from its callers (BaseActivity.initPrintFloat/showPrintFloat,
 * MultiTypeHolder.onPermissionResult, the permission fragment app.security.SecurityFragment, which
 * is the library's own, merged into the app): the overlay permission check and request, and one
 * view shown over other apps as a TYPE_APPLICATION_OVERLAY window, dragged by touch, resized, dismissed.
 */
package floatwindow

import android.app.Activity
import android.content.Context
import android.graphics.PixelFormat
import android.provider.Settings
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import app.security.SecurityFragment

/** The answer to an overlay permission request. */
interface PermissionResultListener {
    fun onPermissionResult(granted: Boolean)
}

object FloatPermission {
    @JvmStatic
    fun check(context: Context): Boolean = Settings.canDrawOverlays(context)

    /** Asks for the permission through the permission fragment, which answers [listener]. */
    @JvmStatic
    fun request(activity: Activity, listener: PermissionResultListener) {
        SecurityFragment.settings = listener
        activity.fragmentManager.beginTransaction().add(SecurityFragment(), activity.localClassName).commitAllowingStateLoss()
    }
}

/** One float window: [view] over other apps, at the top start corner, dragged while [dragEnable]. */
class FloatBuilder(context: Context, @JvmField val view: View) {
    private val windowManager = context.applicationContext.getSystemService(WindowManager::class.java)
    private var lastX = 0f
    private var lastY = 0f

    /** The window takes the size the view's layout gives it, else wraps the view. */
    @JvmField
    val params = WindowManager.LayoutParams(
        view.layoutParams?.width ?: WindowManager.LayoutParams.WRAP_CONTENT,
        view.layoutParams?.height ?: WindowManager.LayoutParams.WRAP_CONTENT,
        WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
        PixelFormat.TRANSLUCENT,
    ).apply { gravity = Gravity.TOP or Gravity.START }

    @JvmField
    var dragEnable = true

    fun show(): FloatBuilder {
        view.setOnTouchListener { _, event -> drag(event) }
        windowManager.addView(view, params)
        return this
    }

    /** A new size for the shown window. */
    fun update(width: Int, height: Int) {
        params.width = width
        params.height = height
        windowManager.updateViewLayout(view, params)
    }

    fun dismiss() {
        if (view.parent != null) windowManager.removeView(view)
    }

    private fun drag(event: MotionEvent): Boolean {
        if (!dragEnable) return false
        if (event.actionMasked == MotionEvent.ACTION_MOVE) {
            params.x += (event.rawX - lastX).toInt()
            params.y += (event.rawY - lastY).toInt()
            windowManager.updateViewLayout(view, params)
        }
        lastX = event.rawX
        lastY = event.rawY
        return true
    }
}
