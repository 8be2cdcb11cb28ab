/*
 * Reacts to a swipe on a record row in RecordActivity's list and paints feedback while the row
 * moves. A finished swipe reads the record id kept on the RecordViewHolder. It then launches, in
 * the detail ViewModel's scope on the IO dispatcher, the same ResumeLambda call with 0 that
 * RecordItemActionHandler makes for kind 2. During the swipe, onChildDraw paints a light grey
 * strip over the uncovered area, the activity's lazily created delete icon and a tip string. The
 * Paint, FontMetrics and ColorDrawable are created once and reused on every frame.
 */
package ve;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.lifecycle.ViewModelKt;
import androidx.recyclerview.widget.RecyclerView;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import me.galriZo.feature.record.ui.RecordActivity;
import me.galrizo.normal.R;

import rc.CoroutineBuilders;

import kotlin.Lazy;

import recordlist.RecordViewHolder;

import kotlinx.coroutines.Dispatchers;

import app.coroutines2.RecordDetailViewModel;
import app.coroutines2.ResumeLambda;

public final class RecordSwipeCallback extends ItemTouchHelper.Callback {
    public final RecordActivity recordActivity;
    public final Paint.FontMetrics fontMetrics = new Paint.FontMetrics();
    public final ColorDrawable background = new ColorDrawable(Color.LTGRAY);
    /**
     * Read once from resources at construction, not on each draw.
     */
    public final String deleteTip;
    public final Paint textPaint;

    public RecordSwipeCallback(RecordActivity recordActivity) {
        this.recordActivity = recordActivity;
        this.deleteTip = recordActivity.getString(R.string.record_item_swipe_delete_tip);
        this.textPaint = new Paint(1);
        this.textPaint.setColor(-16777216);
    }

    @Override
    public final boolean onMove(RecyclerView recyclerView, ViewHolder viewHolder, ViewHolder target) {
        // Returning false means a drag never moves an item.
        return false;
    }

    @Override
    public final int getMovementFlags(RecyclerView recyclerView, ViewHolder viewHolder) {
        return 2056;
    }

    @Override
    public final void onSwiped(ViewHolder viewHolder, int direction) {
        Number recordId = ((RecordViewHolder) viewHolder).recordId;
        // A holder whose record id is null launches nothing.
        if (recordId != null) {
            int recordIdValue = recordId.intValue();
            int requestId = RecordActivity.REQUEST_ID;
            RecordActivity activity = this.recordActivity;
            RecordDetailViewModel viewModel = activity.getDetailViewModel();
            CoroutineBuilders.launch(ViewModelKt.getViewModelScope(viewModel), Dispatchers.getIO(), 0,
                new ResumeLambda(viewModel, recordIdValue, null, 0), 2);
        }
    }

    @Override
    public final void onChildDraw(Canvas c, RecyclerView recyclerView, ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
        // The super call applies the default translation of the row by dX, so the strip and icon
        // below fill the space it uncovers.
        super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
        View itemView = viewHolder.itemView;

        // 背景矩形
        int itemHeight = itemView.getHeight();
        Lazy deleteIcon = this.recordActivity.deleteIcon;
        Drawable  icon = (Drawable ) deleteIcon.getValue();
        icon.getClass();
        // Centers the icon vertically. For a 120 px row and a 48 px icon, iconMargin is (120 - 48)
        // / 2 = 36. That value is also the icon's left inset, and iconTop is the row top + 36.
        int iconMargin = (itemHeight - (int) icon.getIntrinsicHeight()) / 2;
        int backgroundTop = itemView.getTop();
        int backgroundBottom = itemView.getBottom();
        int iconTop = itemView.getTop() +
            (itemView.getHeight() - (int)((Drawable) deleteIcon.getValue()).getIntrinsicHeight()) / 2;
        int iconBottom = iconTop + (int)((Drawable) deleteIcon.getValue()).getIntrinsicHeight();
        int iconRight;
        // Only a positive dX paints the strip and icon. The strip spans from the row's left edge
        // to left + dX, so dX 200 on a row at left 0 gives 0 to 200.
        if (dX > 0) {
            this.background.setBounds(
                itemView.getLeft(),
                backgroundTop,
                itemView.getLeft() + (int) dX,
                backgroundBottom
            );
            int iconLeft = itemView.getLeft() + iconMargin;
            Drawable iconDrawable = (Drawable) deleteIcon.getValue();
            iconDrawable.getClass();
            iconRight = iconLeft + iconDrawable.getIntrinsicWidth();
            ((Drawable) deleteIcon.getValue()).setBounds(
                iconLeft,
                iconTop,
                iconRight,
                iconBottom
            );
        } else {
            // For dX of zero or less, both shared drawables collapse to empty bounds, so bounds
            // from an earlier frame are not drawn again. Setting iconRight to 0 also suppresses
            // the text.
            iconRight = 0;
            this.background.setBounds(0, 0, 0, 0);
            ((Drawable) deleteIcon.getValue()).setBounds(0, 0, 0, 0);
        }
        background.draw(c);
        ((Drawable) deleteIcon.getValue()).draw(c);

        // The text starts just right of the icon and is a third of the row height, for example 40
        // px on a 120 px row.
        if (iconRight != 0) {
            float textSize = itemView.getHeight() / 3.0f;
            textPaint.setTextSize(textSize);
            textPaint.getFontMetrics(fontMetrics);
            // This is the ascent-to-descent span minus the top-to-bottom span. It goes negative
            // when top and bottom reach past ascent and descent, and then its 1.5 multiple moves
            // the baseline up.
            float textHeight = ((fontMetrics.descent - fontMetrics.ascent) - fontMetrics.bottom) + fontMetrics.top;
            // 文字基线
            float textY = (fontMetrics.descent - fontMetrics.ascent) / 2 + ((float) itemView.getTop() + itemView.getHeight() / 2) + 1.5f * textHeight;

            // The baseline sits at the row's vertical center (using the integer half of the
            // height), plus half the ascent-to-descent span, plus 1.5 times textHeight.
            c.drawText(deleteTip, iconRight, textY, textPaint);
        }
    }

}
