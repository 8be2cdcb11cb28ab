package app.dispatch

import androidx.fragment.app.Fragment
import app.data.AppConfigEntity
import kotlinx.coroutines.flow.StateFlow

/** A fragment listing configs from its view model's flow (BackgroundWorkTask 1 exports them). */
abstract class ItemListFragment : Fragment() {
    abstract val viewModel: Lazy<Source>

    interface Source {
        val flow: StateFlow<List<AppConfigEntity>>
    }
}
