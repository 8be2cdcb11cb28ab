package me.galriZo.core.base

import android.content.Context
import android.view.View
import android.widget.CheckBox
import android.widget.ImageButton
import androidx.appcompat.app.AppCompatActivity
import app.completion.MultiTypeHolder
import app.config.io.LocaleUtil
import floatwindow.FloatBuilder
import floatwindow.FloatPermission
import me.galriZo.databinding.WindowFloatBinding
import me.galrizo.normal.R

/**
 * Base of the app's screens: resources follow the language chosen in the settings.
 */
open class BaseActivity : AppCompatActivity() {
    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(LocaleUtil.wrap(newBase))
    }

    /** Opens the print float window, once the overlay permission is there (asked for when not). */
    open fun initPrintFloat() {
        if (FloatPermission.check(this)) {
            showPrintFloat()
        } else {
            FloatPermission.request(this, MultiTypeHolder(0, this))
        }
    }

    /** Shows the print float window over other apps: dragged while its box is checked, closed by its button. */
    fun showPrintFloat() {
        val root = WindowFloatBinding.inflate(layoutInflater).root
        val window = FloatBuilder(this, root)
        val drag = root.findViewById<CheckBox>(R.id.dragEnable)
        window.dragEnable = drag.isChecked
        drag.setOnCheckedChangeListener { _, checked -> window.dragEnable = checked }
        root.findViewById<View>(R.id.close_window).setOnClickListener { window.dismiss() }
        window.show()
    }

    companion object {
        /** A click forwarded from a shared listener: the view's activity handles it as a back press. */
        @JvmStatic
        fun handleClick(view: View) {
            (view.context as? AppCompatActivity)?.onBackPressedDispatcher?.onBackPressed()
        }

        /** A tap on the activity's image button (its toolbar's navigation icon) goes back. */
        @JvmStatic
        fun onImageButtonClick(activity: BaseActivity, button: ImageButton, view: View) {
            activity.onBackPressedDispatcher.onBackPressed()
        }
    }
}
