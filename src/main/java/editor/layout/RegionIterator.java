/*
 * Walks the rows of a LineRegions object, turning each RowRegion into a RegionItem with its line,
 * column span and whether it begins a new line. hasNext and next share the index field, and reset
 * rewinds it to the starting index.
 */
package editor.layout;

import android.content.res.TypedArray;
import android.util.SparseArray;

import app.util3.ValueHelper;
import app.util3.WorkSpec;

import gesture.Flag;

import cursor.Cursor;

import app.coroutine.Scope;

public final class RegionIterator implements RowIterator
{
    public final Object source;
    public final Object value;
    public final int startIndex;
    public int index;

    /**
     * Starts at the given row index; startIndex keeps that value so reset can rewind to it.
     */
    public RegionIterator(final LineRegions regions, final int index) {
        source = regions;
        this.index = index;
        startIndex = index;
        value = new RegionItem();
    }

    public RegionIterator(final WorkSpec work, final Flag flag) {
        value = new SparseArray<>();
        source = work;
        final TypedArray typed = (TypedArray) flag.attributes;
        startIndex = typed.getResourceId(28, 0);
        index = typed.getResourceId(53, 0);
    }

    public RegionIterator(final int id,
                          final int start,
                          final Cursor entry,
                          final Scope size) {
        this.value = entry;
        this.startIndex = id;
        this.index = start;
        this.source = size;
    }

    @Override
    public boolean hasNext() {
        return index >= 0 && index < ((LineRegions) source).rows.size();
    }

    @Override
    public RegionItem next() {
        // The same RegionItem is filled and returned on every call, so a caller must copy its
        // fields before calling next again.
        final RegionItem node = (RegionItem) value;
        final LineRegions regions = (LineRegions) source;

        if (hasNext()) {
            final RowRegion child;
            child = regions.rows.get(index);

            node.line = child.line;
            node.startColumn = child.startColumn;
            node.endColumn = child.endColumn;

            node.newLine = index <= 0 || regions.rows.get(index - 1).line != child.line;

            index += 1;

            return node;
        } else {
            ValueHelper.fail();
            return null;
        }
    }

    @Override
    public void reset() {
        index = startIndex;
    }
}
