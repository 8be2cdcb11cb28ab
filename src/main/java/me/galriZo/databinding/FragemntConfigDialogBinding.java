/*
 * Ties the fragemnt_config_dialog layout to typed fields so callers reach its text inputs and
 * buttons without their own lookups. Callers use one of the two static inflate methods, which
 * inflate the layout, look up each required view by id in a fixed order, and pass the found views
 * to the constructor, which only stores them. Several ids (classNameInput, guideline, guideline3,
 * textView, textView2) must be present but are not kept in fields. getRoot hands back the
 * NestedScrollView that the layout root is cast to.
 */
package me.galriZo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.util3.ValueHelper;

import me.galrizo.normal.R;

/**
 * Most inputs come as a pair: a TextInputLayout wrapper and the TextInputEditText inside it.
 * classNameEdit is the exception, with no paired layout field in this class.
 */
public final class FragemntConfigDialogBinding implements ViewBinding {
    /**
     * Root of the inflated layout. It is what getRoot returns and the view every lookup in inflate
     * searches beneath.
     */
    @NonNull
    public final NestedScrollView rootView;

    @NonNull
    public final TextInputEditText classNameEdit;

    @NonNull
    public final TextInputEditText configItemDescEdit;

    @NonNull
    public final TextInputLayout configItemDescInput;

    @NonNull
    public final Button deleteConfig;

    @NonNull
    public final TextInputEditText fieldClassNameEdit;

    @NonNull
    public final TextInputLayout fieldClassNameInput;

    @NonNull
    public final TextInputEditText fieldNameEdit;

    @NonNull
    public final TextInputLayout fieldNameInput;

    @NonNull
    public final TextInputEditText hookPointEdit;

    @NonNull
    public final TextInputLayout hookPointInput;

    @NonNull
    public final TextInputEditText methodNameEdit;

    @NonNull
    public final TextInputLayout methodNameInput;

    /**
     * Typed as MaterialButton, while deleteConfig and saveConfig are typed only as plain Button.
     */
    @NonNull
    public final MaterialButton modeSelectButton;

    /**
     * An image view, not a button, so any click handling is set on it directly by the caller.
     */
    @NonNull
    public final AppCompatImageView moreSettings;

    @NonNull
    public final TextInputEditText paramsTypeEdit;

    @NonNull
    public final TextInputLayout paramsTypeInput;

    @NonNull
    public final TextInputEditText resultValueEdit;

    @NonNull
    public final TextInputLayout resultValueInput;

    @NonNull
    public final TextInputEditText returnClassNameEdit;

    @NonNull
    public final TextInputLayout returnClassNameInput;

    @NonNull
    public final Button saveConfig;

    /**
     * Stores each view as given, with no checks; inflate is the path that guarantees every
     * argument was found in the layout. Arguments follow the field order, so two views of the same
     * type, such as the many TextInputEditText ones, would be silently swapped if a call reordered
     * them.
     */
    public FragemntConfigDialogBinding(@NonNull NestedScrollView rootView,
            @NonNull TextInputEditText classNameEdit, @NonNull TextInputEditText configItemDescEdit,
            @NonNull TextInputLayout configItemDescInput, @NonNull Button deleteConfig,
            @NonNull TextInputEditText fieldClassNameEdit,
            @NonNull TextInputLayout fieldClassNameInput, @NonNull TextInputEditText fieldNameEdit,
            @NonNull TextInputLayout fieldNameInput, @NonNull TextInputEditText hookPointEdit,
            @NonNull TextInputLayout hookPointInput, @NonNull TextInputEditText methodNameEdit,
            @NonNull TextInputLayout methodNameInput, @NonNull MaterialButton modeSelectButton,
            @NonNull AppCompatImageView moreSettings, @NonNull TextInputEditText paramsTypeEdit,
            @NonNull TextInputLayout paramsTypeInput, @NonNull TextInputEditText resultValueEdit,
            @NonNull TextInputLayout resultValueInput, @NonNull TextInputEditText returnClassNameEdit,
            @NonNull TextInputLayout returnClassNameInput, @NonNull Button saveConfig) {
        this.rootView = rootView;
        this.classNameEdit = classNameEdit;
        this.configItemDescEdit = configItemDescEdit;
        this.configItemDescInput = configItemDescInput;
        this.deleteConfig = deleteConfig;
        this.fieldClassNameEdit = fieldClassNameEdit;
        this.fieldClassNameInput = fieldClassNameInput;
        this.fieldNameEdit = fieldNameEdit;
        this.fieldNameInput = fieldNameInput;
        this.hookPointEdit = hookPointEdit;
        this.hookPointInput = hookPointInput;
        this.methodNameEdit = methodNameEdit;
        this.methodNameInput = methodNameInput;
        this.modeSelectButton = modeSelectButton;
        this.moreSettings = moreSettings;
        this.paramsTypeEdit = paramsTypeEdit;
        this.paramsTypeInput = paramsTypeInput;
        this.resultValueEdit = resultValueEdit;
        this.resultValueInput = resultValueInput;
        this.returnClassNameEdit = returnClassNameEdit;
        this.returnClassNameInput = returnClassNameInput;
        this.saveConfig = saveConfig;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    /**
     * Same as inflate(inflater, null, false): the root gets no layout params from a parent and is
     * not attached, so the caller adds it to a container itself.
     */
    @NonNull
    public static FragemntConfigDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Precondition: attachToParent may be true only when parent is non-null, because
     * parent.addView is called on it directly.
     */
    @NonNull
    public static FragemntConfigDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false even when attaching, so the inflater returns the layout root
        // itself rather than the parent. A given parent only supplies layout params, and attaching
        // is done by hand below.
        View rootView = inflater.inflate(R.layout.fragemnt_config_dialog, parent, false);
        if (attachToParent) {
            parent.addView(rootView);
        }
        // Leaves the block with the id of the first required view that is missing.
        int id;
        missingId: {
            // Lookups run in this fixed order and id is set before each one. If two views are
            // missing, say guideline and save_config, the error names guideline because it is
            // checked first.
            id = R.id.classNameEdit;
            TextInputEditText classNameEdit = ViewBindings.findChildViewById(rootView, id);
            if (classNameEdit == null) {
                break missingId;
            }

            // classNameInput must be present, yet the view found here is not passed to the
            // constructor.
            id = R.id.classNameInput;
            TextInputLayout classNameInput = ViewBindings.findChildViewById(rootView, id);
            if (classNameInput == null) {
                break missingId;
            }

            id = R.id.config_item_desc_edit;
            TextInputEditText configItemDescEdit = ViewBindings.findChildViewById(rootView, id);
            if (configItemDescEdit == null) {
                break missingId;
            }

            id = R.id.config_item_desc_input;
            TextInputLayout configItemDescInput = ViewBindings.findChildViewById(rootView, id);
            if (configItemDescInput == null) {
                break missingId;
            }

            id = R.id.delete_config;
            Button deleteConfig = ViewBindings.findChildViewById(rootView, id);
            if (deleteConfig == null) {
                break missingId;
            }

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

            // The two guidelines, and later textView and textView2, are checked the same way only
            // for presence; none of them becomes a field.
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

            id = R.id.modeSelectButton;
            MaterialButton modeSelectButton = ViewBindings.findChildViewById(rootView, id);
            if (modeSelectButton == null) {
                break missingId;
            }

            id = R.id.more_settings;
            AppCompatImageView moreSettings = ViewBindings.findChildViewById(rootView, id);
            if (moreSettings == null) {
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

            id = R.id.save_config;
            Button saveConfig = ViewBindings.findChildViewById(rootView, id);
            if (saveConfig == null) {
                break missingId;
            }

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

            // Reached only when every lookup succeeded. The cast requires the layout root to be a
            // NestedScrollView; any other root type throws ClassCastException here.
            return new FragemntConfigDialogBinding((NestedScrollView) rootView, classNameEdit,
                    configItemDescEdit, configItemDescInput, deleteConfig, fieldClassNameEdit,
                    fieldClassNameInput, fieldNameEdit, fieldNameInput, hookPointEdit, hookPointInput,
                    methodNameEdit, methodNameInput, modeSelectButton, moreSettings, paramsTypeEdit,
                    paramsTypeInput, resultValueEdit, resultValueInput, returnClassNameEdit,
                    returnClassNameInput, saveConfig);
        }
        // id still holds the failing lookup's id. getResourceName turns it into a full name of the
        // form package:id/entry, so a missing save_config yields a message ending in
        // id/save_config.
        String missingId = rootView.getResources().getResourceName(id);
        ValueHelper.throwNullPointer("Missing required view with ID: ".concat(missingId));
        // Reached only if throwNullPointer returns without throwing.
        return null;
    }
}
