package oat;

import java.util.List;

/** A dex file's type or string section, read by index. */
public final class StringPool {
    public final List<String> section;

    public StringPool(List<String> section) {
        this.section = section;
    }

    public Object get(int index) {
        return section.get(index);
    }
}
