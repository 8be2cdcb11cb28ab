package j1;

import e2.ViewUtils;

/**
 * A layout node's hit-test view: whether it is attached, its size (two packed ints) and its
 * layout.
 */
public class Bounds {
    public final Bounds node = this;
    public final ViewUtils layout = new ViewUtils();
    public boolean isSet;
    public long size;
}
