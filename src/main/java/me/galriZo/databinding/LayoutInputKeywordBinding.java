package me.galriZo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.util3.ValueHelper;

import me.galrizo.normal.R;

/**
 * Binding for layout_input_keyword. It holds two TextInputLayouts and their edit fields under a
 * ConstraintLayout root.
 */
public final class LayoutInputKeywordBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final TextInputEditText patternInput;

  public final TextInputLayout formatLayout;

  public final TextInputEditText sourceInput;

  public final TextInputLayout matchLayout;

  public LayoutInputKeywordBinding(ConstraintLayout rootView,
      TextInputEditText keywordEdit, TextInputLayout keywordInput,
      TextInputEditText testEdit, TextInputLayout testInput) {
    this.rootView = rootView;
    this.patternInput = keywordEdit;
    this.formatLayout = keywordInput;
    this.sourceInput = testEdit;
    this.matchLayout = testInput;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static LayoutInputKeywordBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LayoutInputKeywordBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The root is attached afterwards, and only on request, so parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.layout_input_keyword, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Lookups run in field order. id stays on the lookup that failed, so the error names exactly
    // that view.
    int id;
    missingId: {
      id = R.id.keyword_edit;
      TextInputEditText keywordEdit = ViewBindings.findChildViewById(root, id);
      if (keywordEdit == null) {
        break missingId;
      }

      id = R.id.keyword_input;
      TextInputLayout keywordInput = ViewBindings.findChildViewById(root, id);
      if (keywordInput == null) {
        break missingId;
      }

      id = R.id.test_edit;
      TextInputEditText testEdit = ViewBindings.findChildViewById(root, id);
      if (testEdit == null) {
        break missingId;
      }

      id = R.id.test_input;
      TextInputLayout testInput = ViewBindings.findChildViewById(root, id);
      if (testInput == null) {
        break missingId;
      }

      // Only reached when keywordEdit, keywordInput, testEdit and testInput were all found.
      return new LayoutInputKeywordBinding((ConstraintLayout) root, keywordEdit, keywordInput,
          testEdit, testInput);
    }
    // getResourceName turns the numeric id back into its resource name for the message.
    String missingId = root.getResources().getResourceName(id);
    ValueHelper.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
