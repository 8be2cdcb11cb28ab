/*
 * Binds the fragment_config_im_export layout, a ConstraintLayout holding a title, a RecyclerView
 * list and cancel, confirm and select-all buttons, to typed fields. The static inflate methods
 * look up each required view in a fixed order and report the first missing id. Otherwise they
 * build the binding through the constructor, which only stores the views. guideline7 must exist
 * but is not kept.
 */
package me.galriZo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.util3.ValueHelper;

import me.galrizo.normal.R;

public final class FragmentConfigImExportBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final Button cancel;

    @NonNull
    public final Button confirm;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final Button selectAll;

    @NonNull
    public final TextView title;

    /**
     * Stores the views unchecked. cancel, confirm and selectAll share the Button type, so a call
     * that reorders them still compiles but wires the wrong buttons.
     */
    public FragmentConfigImExportBinding(@NonNull ConstraintLayout rootView, @NonNull Button cancel,
            @NonNull Button confirm, @NonNull RecyclerView recyclerView, @NonNull Button selectAll,
            @NonNull TextView title) {
        this.rootView = rootView;
        this.cancel = cancel;
        this.confirm = confirm;
        this.recyclerView = recyclerView;
        this.selectAll = selectAll;
        this.title = title;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    /**
     * Same as inflate(inflater, null, false): the root is neither attached nor given parent layout
     * params.
     */
    @NonNull
    public static FragmentConfigImExportBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentConfigImExportBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false here, so the returned view is the layout root itself. With
        // attachToParent true, parent must be non-null for the addView below.
        View rootView = inflater.inflate(R.layout.fragment_config_im_export, parent, false);
        if (attachToParent) {
            parent.addView(rootView);
        }
        // Leaves the block with the id of the first required view that is missing.
        int id;
        missingId: {
            id = R.id.cancel;
            Button cancel = ViewBindings.findChildViewById(rootView, id);
            if (cancel == null) {
                break missingId;
            }

            id = R.id.confirm;
            Button confirm = ViewBindings.findChildViewById(rootView, id);
            if (confirm == null) {
                break missingId;
            }

            // guideline7 is checked only for presence; it is not passed on.
            id = R.id.guideline7;
            Guideline guideline7 = ViewBindings.findChildViewById(rootView, id);
            if (guideline7 == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.selectAll;
            Button selectAll = ViewBindings.findChildViewById(rootView, id);
            if (selectAll == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // The cast requires the layout root to be a ConstraintLayout.
            return new FragmentConfigImExportBinding((ConstraintLayout) rootView, cancel, confirm,
                    recyclerView, selectAll, title);
        }
        // For a missing confirm button, the message ends with its full resource name,
        // package:id/confirm.
        String missingId = rootView.getResources().getResourceName(id);
        ValueHelper.throwNullPointer("Missing required view with ID: ".concat(missingId));
        return null;
    }
}
