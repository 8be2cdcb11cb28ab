package app.adapter;

import android.content.Context;
import android.view.View;

import com.drakeet.multitype.ViewDelegate;

/**
 * A MultiType item delegate whose row is one view: {@link #createView} builds it and {@link #bind}
 * shows an item in it. The int the subclasses pass is not used.
 */
public abstract class ItemDelegate extends ViewDelegate<Object, View> {
    public ItemDelegate(int unused) {
    }

    public abstract View createView(Context context);

    public abstract void bind(View view, Object item);

    @Override
    public final View onCreateView(Context context) {
        return createView(context);
    }

    @Override
    public final void onBindView(View view, Object item) {
        bind(view, item);
    }
}
