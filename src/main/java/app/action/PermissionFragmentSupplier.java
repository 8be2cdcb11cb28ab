/*
 * Function0 that, by its fixed index, supplies either the host activity's back-press dispatcher or
 * a new AppSettings built from the fragment's context, fetching or creating it on each call.
 */
package app.action;

import app.config.io.AppSettings;

import kotlin.jvm.functions.Function0;

public final class PermissionFragmentSupplier implements Function0 {
public final int index;
public final PermissionFragment fragment;

public PermissionFragmentSupplier(final PermissionFragment fragment, final int index) {
    super();
    this.index = index;
    this.fragment=fragment;

}

@Override
public final Object invoke() {
    // index 0 supplies the activity's back-press dispatcher, any other index the app settings
    return switch (index){
        default -> new AppSettings(fragment.requireContext());
        case 0 -> fragment.requireActivity().getOnBackPressedDispatcher();
    };
}
}
