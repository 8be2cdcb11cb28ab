package me.galriZo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;

import androidx.viewbinding.ViewBinding;

import app.util3.ValueHelper;

import me.galrizo.normal.R;

/**
 * Binding for a layout whose only view is its root, so no child lookups are made.
 */
public final class LayoutImageViewBinding implements ViewBinding {
  public final AppCompatImageView rootView;

  public LayoutImageViewBinding(AppCompatImageView rootView) {
    this.rootView = rootView;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static LayoutImageViewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LayoutImageViewBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_image_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // This check runs after the optional addView, so it only guards the non-attached path in
    // practice.
    if (root == null) {
      ValueHelper.throwNullPointer("rootView");
      return null;
    }

    // layout_image_view's top element must be an AppCompatImageView for this cast.
    return new LayoutImageViewBinding((AppCompatImageView) root);
  }
}
