package navigation

import androidx.annotation.IdRes
import androidx.navigation.NavController

/**
 * The extension manager's page navigation; [save] goes back once a sub-page has kept its edits,
 * through [backAction] (an action that pops back to the manager) when given.
 */
class NavContext(val controller: NavController, @IdRes private val backAction: Int = 0) {

    fun navigate(@IdRes action: Int) = controller.navigate(action)

    fun save() {
        if (backAction != 0) controller.navigate(backAction) else controller.popBackStack()
    }
}
