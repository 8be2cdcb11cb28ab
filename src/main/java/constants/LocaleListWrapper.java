/*
 * Presents a list of LocaleWrappers as a read-only List by passing get and size through;
 * AbstractList's set, add and remove stay unsupported.
 */
package constants;

import java.util.AbstractList;
import java.util.List;

/**
 * The text locales, in order; list holds the LocaleWrappers.
 */
public final class LocaleListWrapper extends AbstractList<LocaleWrapper> {
    public final Object list;

    public LocaleListWrapper(List<LocaleWrapper> list) {
        this.list = list;
    }

    @Override
    public LocaleWrapper get(int index) {
        return ((List<LocaleWrapper>) list).get(index);
    }

    @Override
    public int size() {
        return ((List<LocaleWrapper>) list).size();
    }
}
