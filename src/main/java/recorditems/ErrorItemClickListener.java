package recorditems;

import android.view.View;

import ve.RecordListHandler;

import app.data.model.PackageItem;

public final class ErrorItemClickListener implements View.OnClickListener {
    public final RecordItemAdapter adapter;
    public final PackageItem record;
    public final int mode;

    public ErrorItemClickListener(RecordItemAdapter adapter, PackageItem record, int mode) {
        this.mode = mode;
        this.adapter = adapter;
        this.record = record;
    }

    /**
     * Mode 0 calls errorClickAction, and any other mode calls typeClickAction. Both are cast to
     * RecordListHandler, so a different Action type throws ClassCastException on click.
     */
    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                RecordListHandler recordListHandler = (RecordListHandler) adapter.errorClickAction;
                recordListHandler.invoke(record);
                break;
            default:
                RecordListHandler recordListHandler2 = (RecordListHandler) adapter.typeClickAction;
                recordListHandler2.invoke(record);
                break;
        }
    }
}
