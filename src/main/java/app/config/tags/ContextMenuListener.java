package app.config.tags;

import android.view.ContextMenu;
import android.view.View;

import recorditems.RecordItemAdapter;

/**
 * Fills a row's context menu through the adapter's context-menu action with the row's item. Codes
 * 2 (package rows) and 3 (kind rows) are the record overview's.
 */
public final class ContextMenuListener implements View.OnCreateContextMenuListener {
    public final Object adapter;
    public final int code;
    public final Object item;

    public ContextMenuListener(Object adapter, int code, Object item) {
        this.adapter = adapter;
        this.code = code;
        this.item = item;
    }

    @Override
    public void onCreateContextMenu(ContextMenu menu, View view, ContextMenu.ContextMenuInfo menuInfo) {
        ((RecordItemAdapter) adapter).contextMenuAction.invoke(item, menu);
    }
}
