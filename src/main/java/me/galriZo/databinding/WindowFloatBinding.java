package me.galriZo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.util3.ValueHelper;

import me.galrizo.normal.R;

/**
 * Only the root is kept. The nine child views are looked up solely to check that window_float
 * contains them.
 */
public final class WindowFloatBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public WindowFloatBinding(ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static WindowFloatBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static WindowFloatBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // As in the other bindings, attachment to parent happens below and only when requested.
    View root = inflater.inflate(R.layout.window_float, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Tracks the id of the lookup in progress, so a break reports the first absent view.
    int id;
    missingId: {
      id = R.id.bottom_tool;
      ConstraintLayout bottomTool = ViewBindings.findChildViewById(root, id);
      if (bottomTool == null) {
        break missingId;
      }

      id = R.id.clear_record;
      ImageButton clearRecord = ViewBindings.findChildViewById(root, id);
      if (clearRecord == null) {
        break missingId;
      }

      id = R.id.close_window;
      ImageButton closeWindow = ViewBindings.findChildViewById(root, id);
      if (closeWindow == null) {
        break missingId;
      }

      id = R.id.dragEnable;
      CheckBox dragEnable = ViewBindings.findChildViewById(root, id);
      if (dragEnable == null) {
        break missingId;
      }

      id = R.id.mini_window;
      ImageButton miniWindow = ViewBindings.findChildViewById(root, id);
      if (miniWindow == null) {
        break missingId;
      }

      id = R.id.pause_print_record;
      ImageButton pausePrintRecord = ViewBindings.findChildViewById(root, id);
      if (pausePrintRecord == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(root, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.top_tool;
      ConstraintLayout topTool = ViewBindings.findChildViewById(root, id);
      if (topTool == null) {
        break missingId;
      }

      id = R.id.top_tool_title;
      TextView topToolTitle = ViewBindings.findChildViewById(root, id);
      if (topToolTitle == null) {
        break missingId;
      }

      // bottomTool through topToolTitle are dropped here, so callers must find those children on
      // rootView themselves.
      return new WindowFloatBinding((ConstraintLayout) root);
    }
    // Reached only when a required child is absent from the inflated layout.
    String missingId = root.getResources().getResourceName(id);
    ValueHelper.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
