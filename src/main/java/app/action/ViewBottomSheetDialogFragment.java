/*
 * Base class for bottom sheet dialog fragments whose content is built in code by the subclass's
 * createView. onCreateView stores that view, applies edge-to-edge handling to the dialog window
 * when there is one, and returns the view. onViewCreated then calls setupViews. The sheet
 * behaviour is read lazily from the dialog, and a type 0 state callback that reshapes the sheet on
 * expansion is attached in onStart and removed in onStop.
 */
package app.action;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import display.EdgeToEdgeHelper;

import app.lazy.Lazy;

public abstract class ViewBottomSheetDialogFragment
    extends BottomSheetDialogFragment {

  public final BottomSheetStateCallback stateListener;

  public View contentView;
  /**
   * requireDialog throws if this is read before the dialog exists.
   */
  public final Lazy behavior = new Lazy(() -> ((BottomSheetDialog) requireDialog()).getBehavior());

  {
    stateListener = new BottomSheetStateCallback(0,this);
  }
  public ViewBottomSheetDialogFragment() {
    super();
  }

  @Override
  public void onStart() {
    super.onStart();
    ((BottomSheetBehavior) behavior.getValue()).addBottomSheetCallback(stateListener);
  }

  @Override
  public void onStop() {
    super.onStop();
    ((BottomSheetBehavior) behavior.getValue()).removeBottomSheetCallback(stateListener);
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    setupViews();
  }

  public abstract void setupViews();

  @Override
  public void onDestroyView() {
    // From here until the next onCreateView, subclasses see null.
    contentView = null;
    super.onDestroyView();
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      // createView runs before the window check, so the view exists even when there is no dialog.
      contentView = createView();
      var win = this.getDialog();
      if(win!=null){
          var wind = win.getWindow();
          if(wind!=null) new EdgeToEdgeHelper(this.requireContext(),10).apply(wind);
      }
      return contentView;
  }

  public abstract View createView();
  @Override
  public Dialog onCreateDialog(Bundle savedInstanceState) {
    return new BottomSheetDialog(this.requireContext(), super.getTheme());
  }
}
