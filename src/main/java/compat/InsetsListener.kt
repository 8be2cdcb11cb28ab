package compat

import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat

typealias InsetsCompat = WindowInsetsCompat

/** A menu provider (Toolbar's menu host asks each in turn for a selected item). */
typealias Callback = androidx.core.view.MenuProvider

/** AndroidX's OnApplyWindowInsetsListener under this tree's name. */
interface InsetsListener : OnApplyWindowInsetsListener {
    fun onApply(view: View?, windowInsets: InsetsCompat): InsetsCompat

    override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat = onApply(v, insets)
}
