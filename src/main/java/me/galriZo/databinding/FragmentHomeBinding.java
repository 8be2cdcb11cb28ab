/*
 * Binds the fragment_home layout to typed fields: a floating action menu with several action
 * buttons, a sort-done button, the main RecyclerView, an empty-list tip and a loading progress bar
 * inside a ConstraintLayout root. The static inflate methods look up nine views by id in order,
 * report the first missing one, and pass the rest to the constructor, which stores them. The
 * getters after getRoot return some of the same fields under other names, so one view can be
 * reached two ways.
 */
package me.galriZo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.util3.ValueHelper;

import me.galriZo.core.ui.custom.FloatingActionButton;
import me.galriZo.core.ui.custom.FloatingActionMenu;
import me.galrizo.normal.R;

/**
 * Binding for fragment_home. The floating buttons are the custom type from
 * me.galriZo.core.ui.custom, except sortDone, which is the Material one.
 */
public final class FragmentHomeBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final FloatingActionButton addConfig;

    @NonNull
    public final TextView emptyTip;

    @NonNull
    public final FloatingActionMenu fab;

    @NonNull
    public final FloatingActionButton importConfigsFromInternet;

    @NonNull
    public final FloatingActionButton importConfigsFromPaste;

    @NonNull
    public final RecyclerView mainRecycler;

    @NonNull
    public final ContentLoadingProgressBar progressBar;

    @NonNull
    public final FloatingActionButton shareConfigs;

    @NonNull
    public final com.google.android.material.floatingactionbutton.FloatingActionButton sortDone;

    /**
     * Parameter order matters: addConfig, importConfigsFromInternet, importConfigsFromPaste and
     * shareConfigs share the custom FloatingActionButton type, so a reordered call compiles but
     * swaps buttons.
     */
    public FragmentHomeBinding(@NonNull ConstraintLayout rootView,
            @NonNull FloatingActionButton addConfig, @NonNull TextView emptyTip,
            @NonNull FloatingActionMenu fab, @NonNull FloatingActionButton importConfigsFromInternet,
            @NonNull FloatingActionButton importConfigsFromPaste, @NonNull RecyclerView mainRecycler,
            @NonNull ContentLoadingProgressBar progressBar, @NonNull FloatingActionButton shareConfigs,
            @NonNull com.google.android.material.floatingactionbutton.FloatingActionButton sortDone) {
        this.rootView = rootView;
        this.addConfig = addConfig;
        this.emptyTip = emptyTip;
        this.fab = fab;
        this.importConfigsFromInternet = importConfigsFromInternet;
        this.importConfigsFromPaste = importConfigsFromPaste;
        this.mainRecycler = mainRecycler;
        this.progressBar = progressBar;
        this.shareConfigs = shareConfigs;
        this.sortDone = sortDone;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    /** The names the home page reads these views by. */
    public FloatingActionMenu getFabMenu() {
        return fab;
    }

    /**
     * Returns sortDone, the Material button rather than the custom one.
     */
    public com.google.android.material.floatingactionbutton.FloatingActionButton getBtnDismissDragSort() {
        return sortDone;
    }

    /**
     * Same object as getRoot, but typed as ConstraintLayout so callers need no cast.
     */
    public ConstraintLayout getHomeContainer() {
        return rootView;
    }

    /**
     * Returns the view with id import_configs_from_paste.
     */
    public FloatingActionButton getBtnImport() {
        return importConfigsFromPaste;
    }

    /**
     * Returns the view with id share_configs.
     */
    public FloatingActionButton getBtnExport() {
        return shareConfigs;
    }

    /**
     * Returns the view with id import_configs_from_internet. A listener set through this getter
     * and one set through the importConfigsFromInternet field land on the same button.
     */
    public FloatingActionButton getBtnExportAll() {
        return importConfigsFromInternet;
    }

    public RecyclerView getList() {
        return mainRecycler;
    }

    @NonNull
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching, so the layout root is returned. parent must be non-null if
        // attachToParent is true.
        View rootView = inflater.inflate(R.layout.fragment_home, parent, false);
        if (attachToParent) {
            parent.addView(rootView);
        }
        // Leaves the block with the id of the first required view that is missing.
        int id;
        missingId: {
            id = R.id.add_config;
            FloatingActionButton addConfig = ViewBindings.findChildViewById(rootView, id);
            if (addConfig == null) {
                break missingId;
            }

            id = R.id.empty_tip;
            TextView emptyTip = ViewBindings.findChildViewById(rootView, id);
            if (emptyTip == null) {
                break missingId;
            }

            id = R.id.fab;
            FloatingActionMenu fab = ViewBindings.findChildViewById(rootView, id);
            if (fab == null) {
                break missingId;
            }

            id = R.id.import_configs_from_internet;
            FloatingActionButton importConfigsFromInternet = ViewBindings.findChildViewById(rootView, id);
            if (importConfigsFromInternet == null) {
                break missingId;
            }

            id = R.id.import_configs_from_paste;
            FloatingActionButton importConfigsFromPaste = ViewBindings.findChildViewById(rootView, id);
            if (importConfigsFromPaste == null) {
                break missingId;
            }

            id = R.id.main_recycler;
            RecyclerView mainRecycler = ViewBindings.findChildViewById(rootView, id);
            if (mainRecycler == null) {
                break missingId;
            }

            // Typed as ContentLoadingProgressBar. The progressBar id must map to that class in
            // this layout, or this assignment throws ClassCastException.
            id = R.id.progressBar;
            ContentLoadingProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.share_configs;
            FloatingActionButton shareConfigs = ViewBindings.findChildViewById(rootView, id);
            if (shareConfigs == null) {
                break missingId;
            }

            // sort_done resolves to the Material FloatingActionButton. The fully qualified name is
            // needed because the custom class with the same simple name is imported.
            id = R.id.sort_done;
            com.google.android.material.floatingactionbutton.FloatingActionButton sortDone = ViewBindings.findChildViewById(rootView, id);
            if (sortDone == null) {
                break missingId;
            }

            // The cast needs a ConstraintLayout root.
            return new FragmentHomeBinding((ConstraintLayout) rootView, addConfig, emptyTip, fab,
                    importConfigsFromInternet, importConfigsFromPaste, mainRecycler, progressBar,
                    shareConfigs, sortDone);
        }
        // The message ends in the missing view's full resource name, for example
        // package:id/sort_done when that button is absent.
        String missingId = rootView.getResources().getResourceName(id);
        ValueHelper.throwNullPointer("Missing required view with ID: ".concat(missingId));
        return null;
    }
}
