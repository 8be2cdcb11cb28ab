/*
 * Binds the permission activity's layout to typed fields. inflate builds the view tree, checks
 * each required child ID in turn, and wraps the root and four children in a new instance. The app
 * bar is checked but not kept. If any ID is absent, its resource name goes into a failure message
 * instead.
 */
package me.galriZo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.util3.ValueHelper;

import me.galrizo.normal.R;

public final class ActivityA33PermissionBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final FloatingActionButton doneAll;

    public final ProgressBar progressBar;

    public final RecyclerView recyclerView;

    public final Toolbar toolbar;

    public ActivityA33PermissionBinding(ConstraintLayout rootView, FloatingActionButton doneAll,
                                        ProgressBar progressBar, RecyclerView recyclerView, Toolbar toolbar) {
        this.rootView = rootView;
        this.doneAll = doneAll;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static ActivityA33PermissionBinding inflate(LayoutInflater inflater) {
        // Passes no parent and no attach, so the root gets no layout params from a parent and is
        // added nowhere.
        return inflate(inflater, null, false);
    }

    public static ActivityA33PermissionBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                                       boolean attachToParent) {
        // attachToRoot is false so the inflater returns the layout root itself, not parent, while
        // parent can still supply the root's layout params. When attachToParent is true, parent
        // must be non-null or addView throws.
        View root = inflater.inflate(R.layout.activity_a33_permission, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        int id;
        // id is set before each lookup, so a break leaves it naming the first missing view in the
        // order appBar, done_all, progressBar, recycler_view, toolbar.
        missingId: {
            id = R.id.appBar;
            AppBarLayout appbarlayout;
            appbarlayout = ViewBindings.findChildViewById(root, id);
            if (appbarlayout == null) {
                break missingId;
            }

            id = R.id.done_all;
            FloatingActionButton doneAll;
            doneAll = ViewBindings.findChildViewById(root, id);
            if (doneAll == null) {
                break missingId;
            }

            id = R.id.progressBar;
            ProgressBar progressBar;
            progressBar = ViewBindings.findChildViewById(root, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.recycler_view;
            RecyclerView recyclerView;
            recyclerView = ViewBindings.findChildViewById(root, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar;
            toolbar = ViewBindings.findChildViewById(root, id);
            if (toolbar == null) {
                break missingId;
            }

            return new ActivityA33PermissionBinding((ConstraintLayout) root, doneAll, progressBar,
                    recyclerView, toolbar);
        }
        // getResourceName gives the qualified package:type/entry name, so the message names the
        // view rather than a bare number.
        String missingId = root.getResources().getResourceName(id);
        ValueHelper.fail("Missing required view with ID: ".concat(missingId));
        return null;
    }
}
