/*
 * Binds the config activity's layout to eight typed fields. inflate checks eight child IDs in a
 * fixed order, builds the binding from the coordinator root and seven of the found views, and
 * reports the first missing ID by resource name. The text input layout around the description
 * field must exist but is not stored. Unlike the other bindings in this package, appBar is kept as
 * a field, and one child is the app's own AppItemView.
 */
package me.galriZo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.util3.ValueHelper;

import me.galriZo.feature.applist.ui.view.AppItemView;
import me.galrizo.normal.R;

public final class ActivityConfigBinding implements ViewBinding {
    public final CoordinatorLayout rootView;

    public final FloatingActionButton addMethodConfig;

    public final AppBarLayout appBar;

    /**
     * The found view is cast to AppItemView at the assignment in inflate, so a different view
     * class under appInfo fails there with a ClassCastException.
     */
    public final AppItemView appInfo;

    public final CollapsingToolbarLayout collapsing;

    public final RecyclerView configRV;

    public final TextInputEditText descStringEdit;

    public final Toolbar toolbar;

    /**
     * Stores the given views as they are with no null checks; inflate is the path that guarantees
     * every argument was found.
     */
    public ActivityConfigBinding(CoordinatorLayout rootView, FloatingActionButton addMethodConfig,
                                 AppBarLayout appBar, AppItemView appInfo, CollapsingToolbarLayout collapsing,
                                 RecyclerView configRV, TextInputEditText descStringEdit, Toolbar toolbar) {
        this.rootView = rootView;
        this.addMethodConfig = addMethodConfig;
        this.appBar = appBar;
        this.appInfo = appInfo;
        this.collapsing = collapsing;
        this.configRV = configRV;
        this.descStringEdit = descStringEdit;
        this.toolbar = toolbar;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static ActivityConfigBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityConfigBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                                boolean attachToParent) {
        // Passing parent with attachToRoot false lets the root take layout params from parent
        // while the returned view stays the root. addView then attaches it only on request, which
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_config, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        int id;
        // Every lookup assigns id first, so a null result breaks out with id naming that view. A
        // missing textInputLayout7 therefore fails inflation even though no field holds it.
        missingId: {
            id = R.id.add_method_config;
            FloatingActionButton addMethodConfig;
            addMethodConfig = ViewBindings.findChildViewById(root, id);
            if (addMethodConfig == null) {
                break missingId;
            }

            id = R.id.appBar;
            AppBarLayout appBar;
            appBar = ViewBindings.findChildViewById(root, id);
            if (appBar == null) {
                break missingId;
            }

            id = R.id.appInfo;
            AppItemView appInfo;
            appInfo = ViewBindings.findChildViewById(root, id);
            if (appInfo == null) {
                break missingId;
            }

            id = R.id.collapsing;
            CollapsingToolbarLayout collapsing;
            collapsing = ViewBindings.findChildViewById(root, id);
            if (collapsing == null) {
                break missingId;
            }

            id = R.id.configRV;
            RecyclerView configRV;
            configRV = ViewBindings.findChildViewById(root, id);
            if (configRV == null) {
                break missingId;
            }

            id = R.id.desc_string_edit;
            TextInputEditText descStringEdit;
            descStringEdit = ViewBindings.findChildViewById(root, id);
            if (descStringEdit == null) {
                break missingId;
            }

            id = R.id.textInputLayout7;
            TextInputLayout textInputLayout7;
            textInputLayout7 = ViewBindings.findChildViewById(root, id);
            if (textInputLayout7 == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar;
            toolbar = ViewBindings.findChildViewById(root, id);
            if (toolbar == null) {
                break missingId;
            }

            return new ActivityConfigBinding((CoordinatorLayout) root, addMethodConfig, appBar,
                    appInfo, collapsing, configRV, descStringEdit, toolbar);
        }
        // getResourceName turns the numeric ID into a package:type/entry string for the message.
        String missingId = root.getResources().getResourceName(id);
        ValueHelper.fail("Missing required view with ID: ".concat(missingId));
        return null;
    }
}
