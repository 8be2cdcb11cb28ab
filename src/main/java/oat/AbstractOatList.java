package oat;

import org.jf.dexlib2.dexbacked.util.FixedSizeList;

/** dexlib2's FixedSizeList: subclasses read each item where get asks for it. */
public abstract class AbstractOatList extends FixedSizeList<Object> {
    @Override
    public Object readItem(int index) {
        return get(index);
    }
}
