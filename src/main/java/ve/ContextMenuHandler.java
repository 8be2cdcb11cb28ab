/*
 * Adapts a two-argument callback to RecordFragment's populateContextMenu overloads, with kind
 * choosing the overload: kind 0 casts the first argument to PackageItem and any other kind casts
 * it to KindItem.
 */
package ve;

import android.view.ContextMenu;

import kotlin.jvm.functions.Function2;

import app.data.model.KindItem;
import app.data.model.PackageItem;

import kotlin.Unit;

public final class ContextMenuHandler
implements Function2 {
    public final RecordFragment fragment;
    public final int kind;

    public ContextMenuHandler(RecordFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }
    @Override
    public final Object invoke(Object p1, Object p2) {
        // A first argument of the other item type fails at its cast with a ClassCastException.
        // Otherwise Unit is returned whichever overload ran.
        switch (kind) {
            case 0:
            this.fragment.populateContextMenu((PackageItem)p1, (ContextMenu)p2);
            break;
            default:
            this.fragment.populateContextMenu((KindItem)p1, (ContextMenu)p2);
            break;
        }
        return Unit.INSTANCE;
    }
}
