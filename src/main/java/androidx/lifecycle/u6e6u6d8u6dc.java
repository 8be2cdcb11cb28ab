package androidx.lifecycle;

import kotlinx.coroutines.CoroutineScope;

/**
 * The lifecycle KTX scopes under the name the tree calls them by: {@code ۦۖ۠} is an owner's
 * lifecycleScope, {@code ۦۖۦ} a view model's viewModelScope.
 */
public final class u6e6u6d8u6dc {
    private u6e6u6d8u6dc() {
    }

    public static LifecycleCoroutineScope ۦۖ۠(LifecycleOwner owner) {
        return LifecycleOwnerKt.getLifecycleScope(owner);
    }

    public static CoroutineScope ۦۖۦ(ViewModel viewModel) {
        return ViewModelKt.getViewModelScope(viewModel);
    }
}
