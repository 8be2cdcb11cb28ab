/*
 * Serves config list rows in ConfigActivity: one handler builds a row's context menu with a header
 * explaining its hook mode, and the other records a row's selection by replacing the row with an
 * updated copy. Both read and write the activity's shared items list and index it by the position
 * passed in, so that list must still match the adapter's rows when invoked.
 */
package app.config.listeners;

import android.view.ContextMenu;

import java.util.ArrayList;

import me.galriZo.feature.config.ui.ConfigActivity;
import me.galrizo.normal.R;

import model.ConfigItem;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

/**
 * Two handlers for config list items, both taking the item position first. Type 0 fills the
 * context menu. Any other type sets the item's selected flag. Both return Unit.INSTANCE.
 */
public final class ContextMenuCreator implements Function2 {
    public final int type;
    public final ConfigActivity activity;

    public ContextMenuCreator(ConfigActivity configActivity, int i) {
        this.type = i;
        this.activity = configActivity;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ConfigActivity configActivity = this.activity;
        // Unboxing fails with NullPointerException on a null position, and a position outside the
        // items list throws when the list is read.
        int position = (Integer) obj;
        switch (this.type) {
            case 0: {
                ContextMenu menu = (ContextMenu) obj2;
                // Inflates the item menu, then stores the position on the activity, where it stays
                // after this call returns.
                configActivity.getMenuInflater().inflate(R.menu.menu_config_item, menu);
                configActivity.contextMenuPosition = position;
                // The header shows the tip for the item's hook mode
                String title;
                // Modes 0 to 10 each map to their own tip; for example, mode 3 shows the static
                // field value tip, while 11 or a negative mode falls to the generic unknown
                // string.
                switch (((ConfigItem) configActivity.items.get(position)).getMode()) {
                    case 0:
                        title = configActivity.getString(R.string.config_mode_tip_return_value);
                        break;
                    case 1:
                        title = configActivity.getString(R.string.config_mode_tip_param_value);
                        break;
                    case 2:
                        title = configActivity.getString(R.string.config_mode_tip_break);
                        break;
                    case 3:
                        title = configActivity.getString(R.string.config_mode_tip_static_field_value);
                        break;
                    case 4:
                        title = configActivity.getString(R.string.config_mode_tip_field_value);
                        break;
                    case 5:
                        title = configActivity.getString(R.string.config_mode_tip_record_param_value);
                        break;
                    case 6:
                        title = configActivity.getString(R.string.config_mode_tip_record_return_value);
                        break;
                    case 7:
                        title = configActivity.getString(R.string.config_mode_tip_record_param_return_value);
                        break;
                    case 8:
                        title = configActivity.getString(R.string.config_mode_tip_record_static_field_value);
                        break;
                    case 9:
                        title = configActivity.getString(R.string.config_mode_tip_record_instance_field_value);
                        break;
                    case 10:
                        title = configActivity.getString(R.string.config_mode_tip_return2_value);
                        break;
                    default:
                        title = configActivity.getString(R.string.common_unknown);
                        break;
                }
                menu.setHeaderTitle(title);
                return Unit.INSTANCE;
            }
            default: {
                boolean selected = (Boolean) obj2;
                ArrayList items = configActivity.items;
                // copyWithSelected builds a replacement item carrying the new flag, and set keeps
                // the list's size and order; nothing here notifies the adapter.
                items.set(position, ConfigItem.copyWithSelected((ConfigItem) items.get(position), selected));
                return Unit.INSTANCE;
            }
        }
    }
}
