/*
 * Inflates the config dialog layout, whose root is a scroll view, and binds its text fields, their
 * wrapping input layouts and a mode spinner. The three-argument inflate looks up twenty-one
 * children in a fixed order and stops at the first missing one. When all are found it passes
 * sixteen of them to the constructor. The class-name input layout, the two guidelines and the two
 * text views are required but not kept. The one-argument form delegates with no parent and no
 * attaching.
 */
package me.galriZo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.util3.ValueHelper;

import me.galrizo.normal.R;

public final class ConfigDialogBinding implements ViewBinding {
  public final NestedScrollView rootView;

  /**
   * Unlike every other text field kept here, this one has no paired TextInputLayout field,
   * although its layout is still required during inflation.
   */
  public final TextInputEditText classNameEdit;

  public final TextInputEditText fieldClassNameEdit;

  /**
   * Each Input field is the TextInputLayout wrapping the Edit field of the same stem, looked up
   * right after it.
   */
  public final TextInputLayout fieldClassNameInput;

  public final TextInputEditText fieldNameEdit;

  public final TextInputLayout fieldNameInput;

  public final TextInputEditText hookPointEdit;

  public final TextInputLayout hookPointInput;

  public final TextInputEditText methodNameEdit;

  public final TextInputLayout methodNameInput;

  /**
   * The only kept control that is not a text field or its wrapper.
   */
  public final Spinner modeSelectSpinner;

  public final TextInputEditText paramsTypeEdit;

  public final TextInputLayout paramsTypeInput;

  public final TextInputEditText resultValueEdit;

  public final TextInputLayout resultValueInput;

  public final TextInputEditText returnClassNameEdit;

  public final TextInputLayout returnClassNameInput;

  /**
   * Parameters follow the same order in which inflate finds the kept views. They are stored as
   * given with no null checks, so a direct caller must supply views that really exist.
   */
  public ConfigDialogBinding(NestedScrollView rootView,
      TextInputEditText classNameEdit, TextInputEditText fieldClassNameEdit,
      TextInputLayout fieldClassNameInput, TextInputEditText fieldNameEdit,
      TextInputLayout fieldNameInput, TextInputEditText hookPointEdit,
      TextInputLayout hookPointInput, TextInputEditText methodNameEdit,
      TextInputLayout methodNameInput, Spinner modeSelectSpinner,
      TextInputEditText paramsTypeEdit, TextInputLayout paramsTypeInput,
      TextInputEditText resultValueEdit, TextInputLayout resultValueInput,
      TextInputEditText returnClassNameEdit,
      TextInputLayout returnClassNameInput) {
    this.rootView = rootView;
    this.classNameEdit = classNameEdit;
    this.fieldClassNameEdit = fieldClassNameEdit;
    this.fieldClassNameInput = fieldClassNameInput;
    this.fieldNameEdit = fieldNameEdit;
    this.fieldNameInput = fieldNameInput;
    this.hookPointEdit = hookPointEdit;
    this.hookPointInput = hookPointInput;
    this.methodNameEdit = methodNameEdit;
    this.methodNameInput = methodNameInput;
    this.modeSelectSpinner = modeSelectSpinner;
    this.paramsTypeEdit = paramsTypeEdit;
    this.paramsTypeInput = paramsTypeInput;
    this.resultValueEdit = resultValueEdit;
    this.resultValueInput = resultValueInput;
    this.returnClassNameEdit = returnClassNameEdit;
    this.returnClassNameInput = returnClassNameInput;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static ConfigDialogBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ConfigDialogBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching still gives the root the parent's layout
    // parameters. A true attachToParent with a null parent fails at addView.
    View rootView = inflater.inflate(R.layout.config_dialog, parent, false);
    if (attachToParent) {
      parent.addView(rootView);
    }
    // A missing child view leaves the block with its id set.
    int id;
    // Each failed lookup breaks out with id still set to the view that was missing. For example,
    // if hookPointEdit is absent, id stays R.id.hookPointEdit and the twelve remaining checks do
    // not run.
    missingId: {
      id = R.id.classNameEdit;
      TextInputEditText classNameEdit = ViewBindings.findChildViewById(rootView, id);
      if (classNameEdit == null) {
        break missingId;
      }

      // Required though not passed on, so a layout lacking it fails here even when every kept view
      // exists.
      id = R.id.classNameInput;
      TextInputLayout classNameInput = ViewBindings.findChildViewById(rootView, id);
      if (classNameInput == null) {
        break missingId;
      }

      // From here on the Edit and Input lookups alternate in pairs. That order decides which id is
      // reported when both views of a pair are missing.
      id = R.id.field_class_name_edit;
      TextInputEditText fieldClassNameEdit = ViewBindings.findChildViewById(rootView, id);
      if (fieldClassNameEdit == null) {
        break missingId;
      }

      id = R.id.field_class_name_input;
      TextInputLayout fieldClassNameInput = ViewBindings.findChildViewById(rootView, id);
      if (fieldClassNameInput == null) {
        break missingId;
      }

      id = R.id.fieldNameEdit;
      TextInputEditText fieldNameEdit = ViewBindings.findChildViewById(rootView, id);
      if (fieldNameEdit == null) {
        break missingId;
      }

      id = R.id.field_name_input;
      TextInputLayout fieldNameInput = ViewBindings.findChildViewById(rootView, id);
      if (fieldNameInput == null) {
        break missingId;
      }

      // Both guidelines are checked only for presence and are not exposed, so removing either from
      // the layout makes inflation fail.
      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.guideline3;
      Guideline guideline3 = ViewBindings.findChildViewById(rootView, id);
      if (guideline3 == null) {
        break missingId;
      }

      id = R.id.hookPointEdit;
      TextInputEditText hookPointEdit = ViewBindings.findChildViewById(rootView, id);
      if (hookPointEdit == null) {
        break missingId;
      }

      id = R.id.hook_point_input;
      TextInputLayout hookPointInput = ViewBindings.findChildViewById(rootView, id);
      if (hookPointInput == null) {
        break missingId;
      }

      id = R.id.methodNameEdit;
      TextInputEditText methodNameEdit = ViewBindings.findChildViewById(rootView, id);
      if (methodNameEdit == null) {
        break missingId;
      }

      id = R.id.method_name_input;
      TextInputLayout methodNameInput = ViewBindings.findChildViewById(rootView, id);
      if (methodNameInput == null) {
        break missingId;
      }

      // A missing spinner is reported before any of the params, result or return fields are
      // checked.
      id = R.id.modeSelectSpinner;
      Spinner modeSelectSpinner = ViewBindings.findChildViewById(rootView, id);
      if (modeSelectSpinner == null) {
        break missingId;
      }

      id = R.id.paramsTypeEdit;
      TextInputEditText paramsTypeEdit = ViewBindings.findChildViewById(rootView, id);
      if (paramsTypeEdit == null) {
        break missingId;
      }

      id = R.id.params_type_input;
      TextInputLayout paramsTypeInput = ViewBindings.findChildViewById(rootView, id);
      if (paramsTypeInput == null) {
        break missingId;
      }

      id = R.id.resultValueEdit;
      TextInputEditText resultValueEdit = ViewBindings.findChildViewById(rootView, id);
      if (resultValueEdit == null) {
        break missingId;
      }

      id = R.id.result_value_input;
      TextInputLayout resultValueInput = ViewBindings.findChildViewById(rootView, id);
      if (resultValueInput == null) {
        break missingId;
      }

      id = R.id.return_class_name_edit;
      TextInputEditText returnClassNameEdit = ViewBindings.findChildViewById(rootView, id);
      if (returnClassNameEdit == null) {
        break missingId;
      }

      id = R.id.return_class_name_input;
      TextInputLayout returnClassNameInput = ViewBindings.findChildViewById(rootView, id);
      if (returnClassNameInput == null) {
        break missingId;
      }

      // The two text views close the check list. Because they come last, their absence is reported
      // only when every earlier view was found.
      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      // The cast requires a NestedScrollView root. Arguments must stay in the constructor's order,
      // with the five presence-only views left out.
      return new ConfigDialogBinding((NestedScrollView) rootView, classNameEdit, fieldClassNameEdit,
          fieldClassNameInput, fieldNameEdit, fieldNameInput, hookPointEdit, hookPointInput,
          methodNameEdit, methodNameInput, modeSelectSpinner, paramsTypeEdit, paramsTypeInput,
          resultValueEdit, resultValueInput, returnClassNameEdit, returnClassNameInput);
    }
    // Reached only through a break, so id names the first missing view in lookup order. The null
    // return is reached only if fail returns normally.
    String missingId = rootView.getResources().getResourceName(id);
    ValueHelper.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
