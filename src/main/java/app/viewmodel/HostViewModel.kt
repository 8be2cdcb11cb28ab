package app.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import model.ManagerState

/** The extension manager's state shared by its pages: the sub-pages publish their edits here. */
class HostViewModel : ViewModel() {
    var isInitialized = false

    val mutableManagerState = MutableLiveData<ManagerState>()

    val managerState: LiveData<ManagerState> get() = mutableManagerState
}
