/*
 * Binds the extension activity's layout, exposing only the constraint root and the toolbar.
 * inflate also requires an app bar and the nav_host_fragment container to be present, reporting
 * the first absent one by resource name, but stores neither.
 */
package me.galriZo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;

import com.google.android.material.appbar.AppBarLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.util3.ValueHelper;

import me.galrizo.normal.R;

public final class ActivityExtensionBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final Toolbar toolbar;

    public ActivityExtensionBinding(ConstraintLayout rootView, Toolbar toolbar) {
        this.rootView = rootView;
        this.toolbar = toolbar;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static ActivityExtensionBinding inflate(LayoutInflater inflater) {
        // Null parent and no attach, so the root is returned detached.
        return inflate(inflater, null, false);
    }

    public static ActivityExtensionBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                                   boolean attachToParent) {
        // attachToRoot stays false so the returned view is the root, not parent; the addView below
        // does any attaching.
        View root = inflater.inflate(R.layout.activity_extension, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        int id;
        missingId: {
            id = R.id.appBar;
            AppBarLayout appbarlayout;
            appbarlayout = ViewBindings.findChildViewById(root, id);
            if (appbarlayout == null) {
                break missingId;
            }

            // The fragment container must exist for inflate to succeed, even though the binding
            // keeps no reference to it.
            id = R.id.nav_host_fragment;
            FragmentContainerView fragmentContainerView;
            fragmentContainerView = ViewBindings.findChildViewById(root, id);
            if (fragmentContainerView == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar;
            toolbar = ViewBindings.findChildViewById(root, id);
            if (toolbar == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout for this cast to succeed.
            return new ActivityExtensionBinding((ConstraintLayout) root, toolbar);
        }
        String missingId = root.getResources().getResourceName(id);
        ValueHelper.fail("Missing required view with ID: ".concat(missingId));
        return null;
    }
}
