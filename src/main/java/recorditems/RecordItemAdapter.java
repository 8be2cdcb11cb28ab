package recorditems;

import android.content.Context;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import app.config.io.DrawableCache;
import app.config.io.PackageUtils;
import app.config.tags.ContextMenuListener;
import app.hook.util.HookUtils;

import app.adapter.ItemDelegate;

import com.bumptech.glide.Glide;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import java.util.HashMap;

import me.galrizo.normal.R;

import app.data.model.PackageItem;
import app.data.model.KindItem;

import recordview.RecordContainer;
import recordview.RecordItemLayout;

/**
 * Serves two lists. The variant picks both the view type and the record type, and bind casts to
 * the type that createView made for the same variant.
 */
public final class RecordItemAdapter extends ItemDelegate {
    public final int variant;
    public final Function1 errorClickAction;
    public final Function2 contextMenuAction;
    public final Function1 typeClickAction;

    /**
     * The first action is stored as errorClickAction and the second as typeClickAction. The
     * listeners send mode 0 clicks to the first action and delete taps to the second.
     */
    public RecordItemAdapter(Function1 actionErrorItemClick, Function1 typeItemClickHandler, Function2 contextMenuProvider, int viewType) {
        super(1);
        this.variant = viewType;
        this.errorClickAction = actionErrorItemClick;
        this.typeClickAction = typeItemClickHandler;
        this.contextMenuAction = contextMenuProvider;
    }

    @Override
    public final void bind(View view, Object obj) {
        // Variant 0 shows error records, any other value shows type records.
        switch (this.variant) {
            case 0:
                RecordItemLayout errorItemView = (RecordItemLayout) view;
                PackageItem record = (PackageItem) obj;
                RecordContainer errorItemContainer = errorItemView.getContainer();
                String str = record.packageName;
                // Keys starting with "error." get a fixed title and a text icon. Any other key is
                // treated as a package name for the Glide icon and the app-name lookup.
                if (str.startsWith("error.")) {
                    errorItemContainer.getTitle().setText(errorItemContainer.getContext().getString(R.string.record_type_error));
                    AppCompatImageView icon = errorItemContainer.getIcon();
                    HashMap hashMap = DrawableCache.CACHE;
                    icon.setImageDrawable(DrawableCache.get(errorItemContainer.getContext().getString(R.string.common_error_short), HookUtils.dp(40.0f)));
                } else {
                    Glide.with(errorItemContainer.getIcon()).load(str).into(errorItemContainer.getIcon());
                    errorItemContainer.getTitle().setText(PackageUtils.getAppLabel(str));
                }
                // The description shows the raw key in both branches.
                errorItemContainer.getDesc().setText(str);
                errorItemContainer.getTip().setText(String.valueOf(record.count));
                errorItemContainer.setOnClickListener(new ErrorItemClickListener(this, record, 0));
                // Context menu code 2 marks an error record, and code 3 marks a type record.
                errorItemContainer.setOnCreateContextMenuListener(new ContextMenuListener(this, 2, record));
                // Mode 1 sends the tap to typeClickAction, the second constructor action.
                errorItemView.getDelete().setOnClickListener(new ErrorItemClickListener(this, record, 1));
                return;
            default:
                RecordItemLayout typeItemView = (RecordItemLayout) view;
                KindItem recordVal = (KindItem) obj;
                RecordContainer container = typeItemView.getContainer();
                container.getTitle().setText(recordVal.kind.labelRes);
                container.getTip().setText(String.valueOf(recordVal.count));
                String iconType = null;
                // This switch maps on the enum ordinal, so reordering the enum changes which label
                // each kind gets. Ordinals 0, 5, 7 and 10 show the enum name. An ordinal above 21
                // throws before the icon and listeners are set.
                switch (recordVal.kind.ordinal()) {
                    case 1:
                        iconType = "Param";
                        break;
                    case 2:
                        iconType = "Return";
                        break;
                    case 3:
                        iconType = "P&R";
                        break;
                    case 4:
                        iconType = "Field";
                        break;
                    case 6:
                        iconType = "App";
                        break;
                    case 8:
                        iconType = "Click";
                        break;
                    case 9:
                        iconType = "Clip";
                        break;
                    case 11:
                        iconType = "File";
                        break;
                    case 12:
                        iconType = "Sign";
                        break;
                    case 13:
                        iconType = "JSON";
                        break;
                    case 14:
                        iconType = "Dialog";
                        break;
                    case 15:
                        iconType = "Popup";
                        break;
                    case 16:
                        iconType = "Toast";
                        break;
                    case 17:
                        iconType = "Web";
                        break;
                    case 18:
                        iconType = "HMAC";
                        break;
                    case 19:
                        iconType = "MAC";
                        break;
                    case 20:
                        iconType = "Cipher";
                        break;
                    case 21:
                        iconType = "Intent";
                        break;
                    case 0:
                    case 5:
                    case 7:
                    case 10:
                        iconType = recordVal.kind.name();
                        break;
                    default:
                        throw new NoWhenBranchMatchedException();
                }
                AppCompatImageView icon2 = container.getIcon();
                HashMap hashMap2 = DrawableCache.CACHE;
                // The icon is drawn from the label text at 40 dp.
                icon2.setImageDrawable(DrawableCache.get(iconType, HookUtils.dp(40.0f)));
                container.setOnClickListener(new TypeItemClickListener(this, recordVal, 0));
                container.setOnCreateContextMenuListener(new ContextMenuListener(this, 3, recordVal));
                typeItemView.getDelete().setOnClickListener(new TypeItemClickListener(this, recordVal, 1));
                return;
        }
    }

    @Override
    public final View createView(Context context) {
        switch (this.variant) {
            case 0:
                return new RecordItemLayout(context);
            default:
                return new RecordItemLayout(context);
        }
    }
}
