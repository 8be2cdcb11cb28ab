/*
 * Window-insets listener that gives a RecyclerView a bottom padding equal to the bottom value of
 * inset type 2, after handing the insets to InsetsUtils.applyTo. It returns the same insets
 * object, so later listeners still receive them.
 */
package app.dispatch;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import insets.InsetsCompat;
import insets.InsetsListener;
import insets.InsetsUtils;

public final class PaddingInsetsListener implements InsetsListener {
    public final int mode;
    public final RecyclerView recyclerView;

    public PaddingInsetsListener(final RecyclerView recyclerView, final int mode) {
        this.mode = mode;
        this.recyclerView = recyclerView;
    }

    @Override public InsetsCompat onApplyWindowInsets(final View view, final InsetsCompat insets) {
        switch (mode) {
            // Both the mode 0 branch and the default branch run the same steps, so every mode
            // value gives the same padding.
            case 0: {
                // 取类型 2 的 insets 底部值作为底部内边距
                final var bottomInset = insets.impl.getInsets(2).bottom;
                InsetsUtils.applyTo(recyclerView, insets);
                // setPadding replaces all four sides, so left, top and right become 0; for
                // example, a bottom inset of 48 px gives padding (0, 0, 0, 48).
                recyclerView.setPadding(0, 0, 0, bottomInset);

                // 仍旧传递 insets，防止还有其他 view 要进行处理
                return insets;
            }
            default: {
                // 与 case 0 相同
                final var bottomInset = insets.impl.getInsets(2).bottom;
                InsetsUtils.applyTo(recyclerView, insets);
                recyclerView.setPadding(0, 0, 0, bottomInset);
                return insets;
            }
        }
    }
}
