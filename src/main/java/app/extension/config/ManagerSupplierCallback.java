/*
 * Supplies values that a ManagerVBFragment asks for lazily, with the supplier chosen by the type
 * given at construction. Type 0 launches the fragment's permission launcher with the app's package
 * name and returns Unit. Type 1 reads the ExtensionConfig from the fragment's arguments. Any other
 * type returns a value built from the fragment's context.
 */
package app.extension.config;

import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;

import app.hook.util.HookUtils;
import app.data.ExtensionConfig;
import functions.Supplier;
import me.galriZo.feature.extension.ui.ManagerVBFragment;
import kotlin.Unit;

public final class ManagerSupplierCallback implements Supplier {
    public final int type;
    public final ManagerVBFragment fragment;

    public ManagerSupplierCallback(ManagerVBFragment managerVBFragment, int i) {
        this.type = i;
        this.fragment = managerVBFragment;
    }

    @Override // functions.Supplier
    public final Object invoke() {
        Parcelable parcelable;
        switch (this.type) {
            case 0:
                ManagerVBFragment managerVBFragment = this.fragment;
                // The save's launcher: the picker at Android/data/<package>, keeping the grant.
                managerVBFragment.getPermissionLauncher().launch(managerVBFragment.getAppInfo().getPackageName());
                return Unit.INSTANCE;
            case 1:
                Bundle bundle = this.fragment.getArgs();
                // The class-typed getParcelable exists from API 33, so newer systems pass
                // ExtensionConfig.class through HookUtils and older ones fall back to the untyped
                // call.
                if (Build.VERSION.SDK_INT >= 33) {
                    parcelable = (Parcelable) HookUtils.getParcelable(bundle, "EXTENSION_CONFIG", ExtensionConfig.class);
                } else {
                    parcelable = bundle.getParcelable("EXTENSION_CONFIG");
                }
                // A missing EXTENSION_CONFIG argument throws a NullPointerException here instead
                // of being returned as null.
                parcelable.getClass();
                return (ExtensionConfig) parcelable;
            default:
                return com.bumptech.glide.u6e6u6d6u6e2.ۦۖۜ(this.fragment.requireContext());
        }
    }
}
