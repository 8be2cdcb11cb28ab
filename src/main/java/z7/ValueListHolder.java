package z7;

import com.drakeet.multitype.MultiTypeAdapter;

import java.util.Collections;
import java.util.List;

/** MultiType's adapter: the items (none when null) and refresh() to show them again. */
public class ValueListHolder extends MultiTypeAdapter {
    /** The items with Kotlin's default-argument mask of the other parameters, which is not used. */
    public ValueListHolder(List<?> items, int mask) {
        super(items == null ? Collections.emptyList() : (List<Object>) items, 0);
    }

    /** Registers a row delegate for the items of the class. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void register(Class<?> clazz, app.adapter.ItemDelegate delegate) {
        super.register((Class) clazz, (com.drakeet.multitype.ItemViewDelegate) delegate);
    }

    public void refresh() {
        notifyDataSetChanged();
    }
}
