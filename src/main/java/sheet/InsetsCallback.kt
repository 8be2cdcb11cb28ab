package sheet

import android.view.View
import androidx.core.view.WindowInsetsCompat
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

typealias Owner = BottomSheetDialog

/** Material's edge-to-edge callback of a bottom sheet dialog (a private class there): status bar and padding follow the sheet. */
fun InsetsCallback(sheet: View?, insets: WindowInsetsCompat): BottomSheetBehavior.BottomSheetCallback =
    Class.forName("com.google.android.material.bottomsheet.BottomSheetDialog\$EdgeToEdgeCallback")
        .getDeclaredConstructor(View::class.java, WindowInsetsCompat::class.java)
        .apply { isAccessible = true }
        .newInstance(sheet, insets) as BottomSheetBehavior.BottomSheetCallback
