package recorditems;

import android.view.View;

import ve.RecordListHandler;

import app.data.model.KindItem;

public final class TypeItemClickListener implements View.OnClickListener {
    public final RecordItemAdapter adapter;
    public final KindItem record;
    public final int mode;

    public TypeItemClickListener(RecordItemAdapter recordItemAdapter, KindItem record, int mode) {
        this.mode = mode;
        this.adapter = recordItemAdapter;
        this.record = record;
    }

    /**
     * Dispatches like ErrorItemClickListener. Mode 0 calls errorClickAction and any other mode
     * calls typeClickAction, with both cast to RecordListHandler.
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
