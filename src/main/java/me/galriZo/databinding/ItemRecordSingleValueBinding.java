package me.galriZo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.google.android.material.card.MaterialCardView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.util3.ValueHelper;

import me.galrizo.normal.R;

/**
 * Binding for item_record_single_value. The root must be a MaterialCardView, or the cast at
 * construction fails.
 */
public final class ItemRecordSingleValueBinding implements ViewBinding {
  public final MaterialCardView rootView;

  public final AppCompatTextView content;

  public final AppCompatImageView copyContent;

  public final AppCompatImageView expandContent;

  public final AppCompatTextView title;

  public ItemRecordSingleValueBinding(MaterialCardView rootView,
      AppCompatTextView content, AppCompatImageView copyContent,
      AppCompatImageView expandContent, AppCompatTextView title) {
    this.rootView = rootView;
    this.content = content;
    this.copyContent = copyContent;
    this.expandContent = expandContent;
    this.title = title;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static ItemRecordSingleValueBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemRecordSingleValueBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false so that this method controls attachment. When attachToParent
    // is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.item_record_single_value, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Holds the id of the most recent lookup, so after a break it names the first view that came
    // back null.
    int id;
    missingId: {
      id = R.id.content;
      AppCompatTextView content = ViewBindings.findChildViewById(root, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.copy_content;
      AppCompatImageView copyContent = ViewBindings.findChildViewById(root, id);
      if (copyContent == null) {
        break missingId;
      }

      id = R.id.expand_content;
      AppCompatImageView expandContent = ViewBindings.findChildViewById(root, id);
      if (expandContent == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(root, id);
      if (title == null) {
        break missingId;
      }

      // Only reached when all four lookups returned non-null views.
      return new ItemRecordSingleValueBinding((MaterialCardView) root, content, copyContent,
          expandContent, title);
    }
    // Only reached through a break. The message carries the resource name of the missing view.
    String missingId = root.getResources().getResourceName(id);
    ValueHelper.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
