/*
 * Inflates the app-list sort settings layout and confirms that its sort controls are all present:
 * four radio buttons, their radio group and a reverse-sort check box. None of those children is
 * kept, because the binding holds only the root, so callers reach the controls through getRoot.
 * The three-argument inflate does the work, and the one-argument form delegates to it with no
 * parent and no attaching.
 */
package me.galriZo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.util3.ValueHelper;

import me.galrizo.normal.R;

public final class AppListSortSettingsBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public AppListSortSettingsBinding(ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static AppListSortSettingsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static AppListSortSettingsBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false still gives the root the parent's layout
    // parameters. A true attachToParent requires a non-null parent.
    View rootView = inflater.inflate(R.layout.app_list_sort_settings, parent, false);
    if (attachToParent) {
      parent.addView(rootView);
    }
    // A missing child view leaves the block with its id set.
    int id;
    // Checks stop at the first missing view and leave its id in id. For example, a missing
    // package_name button skips the radio group, check box and target_api checks.
    missingId: {
      id = R.id.app_name;
      RadioButton appName = ViewBindings.findChildViewById(rootView, id);
      if (appName == null) {
        break missingId;
      }

      id = R.id.installed_time;
      RadioButton installedTime = ViewBindings.findChildViewById(rootView, id);
      if (installedTime == null) {
        break missingId;
      }

      id = R.id.package_name;
      RadioButton packageName = ViewBindings.findChildViewById(rootView, id);
      if (packageName == null) {
        break missingId;
      }

      id = R.id.radio_settings;
      RadioGroup radioSettings = ViewBindings.findChildViewById(rootView, id);
      if (radioSettings == null) {
        break missingId;
      }

      id = R.id.reverse_sort;
      // The only non-radio control checked; its presence is required but its state is not exposed
      // here.
      CheckBox reverseSort = ViewBindings.findChildViewById(rootView, id);
      if (reverseSort == null) {
        break missingId;
      }

      id = R.id.target_api;
      RadioButton targetApi = ViewBindings.findChildViewById(rootView, id);
      if (targetApi == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; the six views found above
      // are discarded.
      return new AppListSortSettingsBinding((ConstraintLayout) rootView);
    }
    // Reached only after a break; the resource name of the first missing id goes into the failure
    // message, and null is returned only if fail returns normally.
    String missingId = rootView.getResources().getResourceName(id);
    ValueHelper.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
