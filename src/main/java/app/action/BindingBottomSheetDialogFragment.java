/*
 * Base class for bottom sheet dialog fragments whose views come from the view binding class named
 * as the subclass's type argument. onCreateDialog builds a BottomSheetDialog. onCreateView calls
 * that binding class's static inflate method by reflection and applies edge-to-edge handling to
 * the dialog window. onViewCreated may install an insets listener and then hands over to
 * setupView. The sheet behaviour is fetched lazily from the dialog, and the shared state callback
 * is attached to it in onStart and detached in onStop.
 */
package app.action;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import app.dispatch.PopupRefreshListener;

import display.EdgeToEdgeHelper;

import androidx.viewbinding.ViewBinding;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;

import app.lazy.Lazy;

import tb.ListUtils;

import insets.InsetsUtils;

public abstract class BindingBottomSheetDialogFragment<VB extends ViewBinding>
    extends BottomSheetDialogFragment {
  /**
   * Holds the inflated binding only between onCreateView and onDestroyView; it is null outside
   * that span.
   */
  public ViewBinding binding;

  public final BottomSheetStateCallback stateListener;

  /**
   * requireDialog throws if the dialog does not exist yet, so the first getValue must come after
   * onCreateDialog, as onStart's does.
   */
  public final Lazy behavior = new Lazy(() -> ((BottomSheetDialog) requireDialog()).getBehavior());

  /**
   * This is always true, so onViewCreated installs the insets listener unless a subclass overrides
   * shouldApplyInsets.
   */
  public final boolean applyInsets = true;

  {
    // Type 0 makes the callback reshape the sheet when it expands, using this fragment for the
    // context.
    stateListener = new BottomSheetStateCallback(0,this);
  }

  public BindingBottomSheetDialogFragment() {
    super();
  }

  @Override
  public void onStart() {
    super.onStart();
    // onStart can run more than once. Adding keeps the listener from being registered twice,
    // and onStop removes it again.
    ((BottomSheetBehavior) behavior.getValue()).addBottomSheetCallback(stateListener);
  }

  @Override
  public void onStop() {
    super.onStop();
    ((BottomSheetBehavior) behavior.getValue()).removeBottomSheetCallback(stateListener);
  }

  public boolean shouldApplyInsets() {
    return applyInsets;
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    if (shouldApplyInsets()) {
      InsetsUtils.setOnApplyWindowInsetsListener(
              requireView(), new PopupRefreshListener(8,this));
    }
    setupView();
  }

  public abstract void setupView();

  @Override
  public void onDestroyView() {
    // Dropping the reference keeps the destroyed view tree from being held by the fragment.
    binding = null;
    super.onDestroyView();
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    try {
      var li = this.getLayoutInflater();
      // the binding class is the type argument of the subclass; its static inflate method builds the views
      Type[] typeArguments = ((ParameterizedType) getClass().getGenericSuperclass())
              .getActualTypeArguments();
      // Only type arguments that are plain classes are kept. The cast above also needs the runtime
      // class's direct superclass to be parameterized, so a further subclass without its own type
      // argument fails with ClassCastException.
      ArrayList list = new ArrayList<>();
      for (Type type : typeArguments) {
        if (type instanceof Class) {
          list.add(type);
        }
      }
      var inflate = ((Class<?>) ListUtils.first(list)).getDeclaredMethod("inflate",LayoutInflater.class);
      inflate.setAccessible(true);
      // inflate is static, so the receiver is null; the views are built with the fragment's own
      // inflater and no container.
      binding = (ViewBinding)inflate.invoke(null,li);
      // getDialog or its window may be null, and then the edge-to-edge step is skipped.
      var win = this.getDialog();
      if(win!=null){
        var wind = win.getWindow();
        if(wind!=null) new EdgeToEdgeHelper(this.requireContext(),10).apply(wind);
      }
      return binding.getRoot();
    } catch (Throwable ex){
      // Any failure, such as a missing inflate method or an InvocationTargetException from
      // inflate, is rethrown as is without being declared.
      throw rethrow(ex);
    }

  }

  @Override
  public Dialog onCreateDialog(Bundle savedInstanceState) {
    // Passing the fragment's theme lets a style set on the fragment reach the sheet.
    return new BottomSheetDialog(this.requireContext(), super.getTheme());
  }

  // rethrows checked exceptions from the reflective call without wrapping them
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
