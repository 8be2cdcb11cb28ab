/*
 * Click listener whose action is chosen by a type code. Type 0 passes the click to
 * BaseActivity.handleClick, and types 1 and 2 do nothing. Type 3 and any other value dismiss the
 * popup held in the shared ToastUtil.popupWindow field and then clear that field. The constructors
 * that take a CompletionCallback only set type 1 or 2 and keep none of their arguments.
 */
package app.action;

import android.view.View;
import android.widget.PopupWindow;

import completion.CompletionCallback;

import app.config.io.ToastUtil;

import io.github.rosemoe.sora.widget.CodeEditor;

import me.galriZo.core.base.BaseActivity;

public final class DismissClickListener
    implements View.OnClickListener {

  public final int type;

  public DismissClickListener(final CompletionCallback callback) {
    super();
    type=1;
  }

  public DismissClickListener(final int type) {
    super();
    this.type=type;
  }

  public DismissClickListener(final CompletionCallback callback, final CodeEditor codeEditor) {
    super();
    type=2;
  }

  private void onPrimaryClick(final View view) {
  }

  private void onSecondaryClick(final View view) {
  }

  @Override
  public void onClick(final View view) {
    switch (type) {
      case 0: {
        BaseActivity.handleClick(view);
        return;
      }
      case 1:
      case 2:
        break;
      case 3: {
        PopupWindow popup = ToastUtil.popupWindow;
        if (popup != null) {
          popup.dismiss();
        }

        // Clearing the shared field means a second click finds null and dismisses nothing.
        ToastUtil.popupWindow = null;
        break;
      }
      default: {
        PopupWindow popup = ToastUtil.popupWindow;
        if (popup != null) {
          popup.dismiss();
        }

        ToastUtil.popupWindow = null;
        return;
      }
    }
  }
}
