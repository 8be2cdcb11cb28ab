package me.galriZo.core.base

import android.content.Context
import android.view.View
import android.widget.ImageButton
import androidx.appcompat.app.AppCompatActivity
import app.config.io.LocaleUtil

/**
 * Base of the app's screens: resources follow the language chosen in the settings.
 */
open class BaseActivity : AppCompatActivity() {
    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(LocaleUtil.wrap(newBase))
    }

    /** Opens the print float window; the float window's own work (issue 11) goes here. */
    open fun initPrintFloat() {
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
