/*
 * Binds the main activity's layout to its coordinator root, bottom navigation, toolbar and view
 * pager. inflate looks up the app bar and those three children in that order. It builds the
 * binding only when all four are found, and otherwise passes the first missing ID's resource name
 * to ValueHelper.fail.
 */
package me.galriZo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.util3.ValueHelper;

import me.galrizo.normal.R;

public final class ActivityMainBinding implements ViewBinding {
    public final CoordinatorLayout rootView;

    public final BottomNavigationView bottomNavigationView;

    public final Toolbar toolbar;

    public final ViewPager2 viewPager;

    /**
     * Assigns the fields without checks, whereas inflate confirms each view exists first.
     */
    public ActivityMainBinding(CoordinatorLayout rootView, BottomNavigationView bottomNavigationView,
                               Toolbar toolbar, ViewPager2 viewPager) {
        this.rootView = rootView;
        this.bottomNavigationView = bottomNavigationView;
        this.toolbar = toolbar;
        this.viewPager = viewPager;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static ActivityMainBinding inflate(LayoutInflater inflater) {
        // Same as inflate(inflater, null, false): no parent, nothing attached.
        return inflate(inflater, null, false);
    }

    public static ActivityMainBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                              boolean attachToParent) {
        // With attachToRoot false the inflater hands back the root itself. When attachToParent is
        // true, the root is added to parent afterward, and parent must then be non-null.
        View root = inflater.inflate(R.layout.activity_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        int id;
        // id is overwritten before each lookup, so after a break it holds the failing ID. For
        // example, a layout without viewPager passes the first three checks and reports viewPager.
        missingId: {
            id = R.id.appBar;
            AppBarLayout appbarlayout;
            appbarlayout = ViewBindings.findChildViewById(root, id);
            if (appbarlayout == null) {
                break missingId;
            }

            id = R.id.bottomNavigationView;
            BottomNavigationView bottomNavigationView;
            bottomNavigationView = ViewBindings.findChildViewById(root, id);
            if (bottomNavigationView == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar;
            toolbar = ViewBindings.findChildViewById(root, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.viewPager;
            ViewPager2 viewPager;
            viewPager = ViewBindings.findChildViewById(root, id);
            if (viewPager == null) {
                break missingId;
            }

            return new ActivityMainBinding((CoordinatorLayout) root, bottomNavigationView, toolbar,
                    viewPager);
        }
        String missingId = root.getResources().getResourceName(id);
        ValueHelper.fail("Missing required view with ID: ".concat(missingId));
        // Runs only when fail returns, leaving the caller with null.
        return null;
    }
}
