/*
 * Inflates the record-detail layout and returns typed references to its code editor, progress
 * indicator, list and toolbar. Callers use one of the two inflate methods. The three-argument form
 * inflates the layout, attaches it if asked, then looks up each required child in a fixed order.
 * Only when every child is present does it build an instance through the constructor. getRoot
 * returns the layout's top view so the caller can install it.
 */
package me.galriZo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.progressindicator.LinearProgressIndicator;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.github.rosemoe.sora.widget.CodeEditor;

import app.util3.ValueHelper;

import me.galrizo.normal.R;

public final class ActivityRecordDetailBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final CodeEditor editor;

  public final LinearProgressIndicator indicator;

  public final RecyclerView recyclerView;

  public final Toolbar toolbar;

  public ActivityRecordDetailBinding(ConstraintLayout rootView,
      CodeEditor editor, LinearProgressIndicator indicator,
      RecyclerView recyclerView, Toolbar toolbar) {
    this.rootView = rootView;
    this.editor = editor;
    this.indicator = indicator;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static ActivityRecordDetailBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityRecordDetailBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching lets the parent supply layout parameters.
    // Attaching is done by hand just after, so a true attachToParent with a null parent fails at
    // addView.
    View rootView = inflater.inflate(R.layout.activity_record_detail, parent, false);
    if (attachToParent) {
      parent.addView(rootView);
    }
    // A missing child view leaves the block with its id set.
    int id;
    // Lookups run in order and stop at the first absent view. If both the editor and the toolbar
    // are missing, id holds the editor's id when the block is left, and the toolbar is never
    // checked.
    missingId: {
      id = R.id.appBar;
      // The app bar must exist for inflation to succeed, yet it is not kept as a field.
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.editor;
      CodeEditor editor = ViewBindings.findChildViewById(rootView, id);
      if (editor == null) {
        break missingId;
      }

      id = R.id.progressBar;
      LinearProgressIndicator indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a ConstraintLayout.
      return new ActivityRecordDetailBinding((ConstraintLayout) rootView, editor, indicator,
          recyclerView, toolbar);
    }
    // Reached only through a break; the numeric id is turned into its resource name for the
    // message, and the null return is reached only if fail returns normally.
    String missingId = rootView.getResources().getResourceName(id);
    ValueHelper.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
