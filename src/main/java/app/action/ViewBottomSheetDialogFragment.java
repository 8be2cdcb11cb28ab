package app.action;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import sheet.BottomSheetDialogFragment;

import ui.ViewProvider;

import display.EdgeToEdgeHelper;

import lang.Lazy;

/**
 * Like the binding variant, except that subclasses build the root view themselves in createView.
 */
public abstract class ViewBottomSheetDialogFragment<T extends View>
    extends BottomSheetDialogFragment {

  public final BottomSheetStateCallback stateListener;

  public View rootView;
  public final Lazy behavior = new Lazy(new ViewProvider(7,this));

  {
    stateListener = new BottomSheetStateCallback(0,this);
  }
  public ViewBottomSheetDialogFragment() {
    super();
  }

  @Override
  public void onStart() {
    super.onStart();
    var callbacks = ((BottomSheetBehavior) behavior.getValue()).callbacks;
    // Added at most once per start and removed in onStop, so the listener only sees state changes
    // while the fragment is started.
    if (!callbacks.contains(stateListener)) {
      callbacks.add(stateListener);
    }
  }

  @Override
  public void onStop() {
    super.onStop();
    ((BottomSheetBehavior) behavior.getValue()).callbacks.remove(stateListener);
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    // Unlike the binding variant, no insets listener is installed here.
    setupView();
  }

  public abstract void setupView();

  @Override
  public void onDestroyView() {
    // Null between onDestroyView and the next onCreateView.
    rootView = null;
    super.onDestroyView();
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      // createView runs before the dialog window is adjusted. Neither the dialog nor its window is
      // required to exist.
      rootView = createView();
      var win = this.getDialog();
      if(win!=null){
          var wind = win.getWindow();
          if(wind!=null) new EdgeToEdgeHelper(this.requireContext(),10).apply(wind);
      }
      return rootView;
  }

  public abstract View createView();
  @Override
  public Dialog onCreateDialog() {
    return new ThemedBottomSheetDialog(this.requireContext(), super.getTheme(), 1);
  }
}
