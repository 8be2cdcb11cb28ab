/*
 * Binds the fragment_extension_manager layout, whose root is itself a RecyclerView, so no child
 * lookup is needed. rootView and extensionList both hold that same root view.
 */
package me.galriZo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

import app.util3.ValueHelper;

import me.galrizo.normal.R;

public final class FragmentExtensionManagerBinding implements ViewBinding {
    @NonNull
    public final RecyclerView rootView;

    @NonNull
    public final RecyclerView extensionList;

    /**
     * The recyclerView parameter is stored as extensionList.
     */
    public FragmentExtensionManagerBinding(@NonNull RecyclerView rootView,
            @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.extensionList = recyclerView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentExtensionManagerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentExtensionManagerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching, so the returned view is the layout root. parent must be
        // non-null when attachToParent is true.
        View rootView = inflater.inflate(R.layout.fragment_extension_manager, parent, false);
        if (attachToParent) {
            parent.addView(rootView);
        }
        if (rootView == null) {
            ValueHelper.throwNullPointer("rootView");
            return null;
        }
        // The cast requires the layout's root element to be a RecyclerView; that root is the list
        // view itself.
        RecyclerView recyclerView = (RecyclerView) rootView;

        return new FragmentExtensionManagerBinding((RecyclerView) rootView, recyclerView);
    }
}
