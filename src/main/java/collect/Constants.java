package collect;

import com.google.common.collect.ForwardingList;
import com.google.common.collect.ImmutableList;

import java.util.Arrays;
import java.util.List;
import java.util.RandomAccess;

/**
 * Guava's ImmutableList: a list nothing can change.
 */
public class Constants extends ForwardingList<Object> implements RandomAccess {
    public static final NoneMarker NONE = new NoneMarker();

    private final ImmutableList<Object> list;

    Constants(ImmutableList<Object> list) {
        this.list = list;
    }

    /** The first count elements of array, which must not be null. */
    public static Constants ofArray(Object[] array, int count) {
        return new Constants(ImmutableList.copyOf(Arrays.asList(array).subList(0, count)));
    }

    @Override
    protected List<Object> delegate() {
        return list;
    }
}
