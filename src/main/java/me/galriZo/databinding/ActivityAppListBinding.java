/*
 * Binds the app list activity's layout. inflate builds the tree and looks up five child IDs in
 * turn. It keeps four of them, the swipe refresh, tabs, toolbar and view pager, with the
 * coordinator root. It hands the first missing ID's name to ValueHelper.fail. The app bar is
 * looked up only to confirm it exists.
 */
package me.galriZo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.util3.ValueHelper;

import me.galrizo.normal.R;

public final class ActivityAppListBinding implements ViewBinding {
    public final CoordinatorLayout rootView;

    public final SwipeRefreshLayout swipeRefreshLayout;

    public final TabLayout tabLayout;

    public final Toolbar toolbar;

    public final ViewPager2 viewPager;

    public ActivityAppListBinding(CoordinatorLayout rootView, SwipeRefreshLayout swipeRefreshLayout,
                                  TabLayout tabLayout, Toolbar toolbar, ViewPager2 viewPager) {
        this.rootView = rootView;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.tabLayout = tabLayout;
        this.toolbar = toolbar;
        this.viewPager = viewPager;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static ActivityAppListBinding inflate(LayoutInflater inflater) {
        // Delegates with a null parent and no attach, so the caller must add the root to a
        // container itself.
        return inflate(inflater, null, false);
    }

    public static ActivityAppListBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                                 boolean attachToParent) {
        // Inflating with attachToRoot false keeps the return value the layout root; the addView
        // below attaches it only when requested.
        View root = inflater.inflate(R.layout.activity_app_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        int id;
        // A null lookup breaks out with id still set to that view's ID. When all five succeed, the
        // return inside the block is reached and the failure path after it is skipped.
        missingId: {
            id = R.id.appBar;
            AppBarLayout appbarlayout;
            appbarlayout = ViewBindings.findChildViewById(root, id);
            if (appbarlayout == null) {
                break missingId;
            }

            id = R.id.swipeRefreshLayout;
            SwipeRefreshLayout swipeRefreshLayout;
            swipeRefreshLayout = ViewBindings.findChildViewById(root, id);
            if (swipeRefreshLayout == null) {
                break missingId;
            }

            id = R.id.tabLayout;
            TabLayout tabLayout;
            tabLayout = ViewBindings.findChildViewById(root, id);
            if (tabLayout == null) {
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

            // The cast needs the layout's root element to be a CoordinatorLayout, otherwise a
            // ClassCastException is thrown here.
            return new ActivityAppListBinding((CoordinatorLayout) root, swipeRefreshLayout, tabLayout,
                    toolbar, viewPager);
        }
        String missingId = root.getResources().getResourceName(id);
        ValueHelper.fail("Missing required view with ID: ".concat(missingId));
        // Reached only if fail returns normally, in which case the caller receives null instead of
        // a binding.
        return null;
    }
}
