/*
 * Immutable definition of an entry with an id, a name, a description and a list of string items.
 * The constructor turns the given list into an immutable Constants list of Strings. It reuses the
 * list when it already is one and otherwise copies each element's text. The getters return the
 * stored values unchanged.
 */
package data.items;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import collect.Constants;
import collect.EmptyList;
import collect.ImmutableArrays;
import collect.NoneMarker;
import defs.AbstractClassDef;

public final class ListedItem extends AbstractClassDef {
    public final String description;
    public final String id;
    public final Constants items;
    public final String name;

    public ListedItem(String id, String name, List items, String description) {
        this.id = id;
        this.name = name;
        Constants copied;
        // A null list is stored as EmptyList.INSTANCE rather than as null.
        if (items == null) {
            NoneMarker noneMarker = Constants.NONE;
            copied = EmptyList.INSTANCE;
        } else {
            // an immutable list that holds only strings is used as it is
            if (items instanceof Constants) {
                Iterator iterator = items.iterator();
                // Scans every element. The first one that is not a String falls through to the
                // copy below, which walks the list again with a fresh iterator.
                do {
                    if (!iterator.hasNext()) {
                        this.items = (Constants) items;
                        this.description = description;
                        return;
                    }
                } while (((CharSequence) iterator.next()) instanceof String);
            }
            Iterator iterator = items.iterator();
            NoneMarker noneMarker = Constants.NONE;
            if (iterator.hasNext()) {
                // Each element is cast to CharSequence and turned into a String, so a
                // StringBuilder in the list is stored as its current text. A non-CharSequence
                // throws ClassCastException, and a null element fails on toString().
                String first = ((CharSequence) iterator.next()).toString();
                if (!iterator.hasNext()) {
                    Object[] single = {first};
                    ImmutableArrays.checkElementsNotNull(single, 1);
                    copied = Constants.ofArray(single, 1);
                } else {
                    // Several elements start in a 4-slot array that grows on demand. For five
                    // items, a to d fill slots 0 to 3. Then e finds length 4 below 5, so
                    // expandCapacity enlarges the array before the store.
                    ImmutableArrays.checkNonnegative(4, "initialCapacity");
                    Object[] array = new Object[4];
                    first.getClass();
                    array[0] = first;
                    int arrayLen = 1;
                    for (; iterator.hasNext(); arrayLen++) {
                        Object item = ((CharSequence) iterator.next()).toString();
                        item.getClass();
                        if (array.length < arrayLen + 1) {
                            array = Arrays.copyOf(array, ImmutableArrays.expandCapacity(array.length, arrayLen + 1));
                        }
                        array[arrayLen] = item;
                    }
                    // Only the first arrayLen slots become list elements, and any spare capacity
                    // is left out.
                    copied = Constants.ofArray(array, arrayLen);
                }
            } else {
                copied = EmptyList.INSTANCE;
            }
        }
        this.items = copied;
        this.description = description;
    }

    @Override // defs.AbstractClassDef
    public final List getItems() {
        return items;
    }

    @Override // defs.AbstractClassDef
    public final String getDescription() {
        return description;
    }

    @Override // defs.AbstractClassDef
    public final String getName() {
        return name;
    }

    @Override // defs.AbstractClassDef
    public final String getId() {
        return id;
    }
}
