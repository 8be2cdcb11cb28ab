package app.extension.config

import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.behavior.HideViewOnScrollBehavior
import me.galrizo.normal.R

/** Hides the main screen's navigation bar while a page's list scrolls down and shows it on the way up. */
class HomeScrollListener(val fragment: Fragment) : RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        val navigation = fragment.activity?.findViewById<BottomNavigationView>(R.id.bottomNavigationView) ?: return
        val behavior = (navigation.layoutParams as? CoordinatorLayout.LayoutParams)?.behavior
                as? HideViewOnScrollBehavior<BottomNavigationView> ?: return
        if (dy > 0) behavior.slideOut(navigation) else if (dy < 0) behavior.slideIn(navigation)
    }
}
