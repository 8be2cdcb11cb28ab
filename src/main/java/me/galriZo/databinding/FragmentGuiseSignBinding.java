/*
 * Binds the fragment_guise_sign layout, a FrameLayout holding an add button, a progress bar, a
 * RecyclerView and a tip text, to typed fields. The static inflate methods find each of the four
 * views by id in order. They build the binding only when all four are present; otherwise the first
 * missing id is reported.
 */
package me.galriZo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.util3.ValueHelper;

import me.galrizo.normal.R;

public final class FragmentGuiseSignBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final FloatingActionButton add;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final MaterialTextView tip;

    /**
     * Stores the views as given; only inflate checks that they came from this layout.
     */
    public FragmentGuiseSignBinding(@NonNull FrameLayout rootView,
            @NonNull FloatingActionButton add, @NonNull ProgressBar progressBar,
            @NonNull RecyclerView recyclerView, @NonNull MaterialTextView tip) {
        this.rootView = rootView;
        this.add = add;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.tip = tip;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    /**
     * Inflates without a parent and without attaching.
     */
    @NonNull
    public static FragmentGuiseSignBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentGuiseSignBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so the result is the layout root. parent must be non-null if
        // attachToParent is true.
        View rootView = inflater.inflate(R.layout.fragment_guise_sign, parent, false);
        if (attachToParent) {
            parent.addView(rootView);
        }
        // Leaves the block with the id of the first required view that is missing.
        int id;
        missingId: {
            id = R.id.add;
            FloatingActionButton add = ViewBindings.findChildViewById(rootView, id);
            if (add == null) {
                break missingId;
            }

            id = R.id.progressBar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            // The id here is recycler_view, unlike recyclerView in the import/export layout,
            // though the field name is the same.
            id = R.id.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.tip;
            MaterialTextView tip = ViewBindings.findChildViewById(rootView, id);
            if (tip == null) {
                break missingId;
            }

            // The layout root must be a FrameLayout for this cast to succeed.
            return new FragmentGuiseSignBinding((FrameLayout) rootView, add, progressBar,
                    recyclerView, tip);
        }
        // id holds the first failed lookup, for example R.id.tip when only the tip view is
        // missing. It is turned into its full resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        ValueHelper.throwNullPointer("Missing required view with ID: ".concat(missingId));
        return null;
    }
}
