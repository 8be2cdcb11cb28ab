/*
 * Immutable definition of an entry with only an id, a name and a description, which the getters
 * return unchanged. Unlike ListedItem it does no copying or checks, so nulls are stored as given.
 */
package data.items;

import defs.BaseSimpleItem;

public final class SimpleItem extends BaseSimpleItem {
    public final String description;
    public final String id;
    public final String name;

    public SimpleItem(String id, String name, String description) {
        this.id = id;
        this.name = name;
        this.description = description;
    }

    @Override // defs.BaseSimpleItem
    public final String getDescription() {
        return description;
    }

    @Override // defs.BaseSimpleItem
    public final String getName() {
        return name;
    }

    @Override // defs.BaseSimpleItem
    public final String getId() {
        return id;
    }
}
