package editor.layout;

/** Steps through the rows of a layout from a start row; reset goes back to it. */
public interface RowIterator {
    boolean hasNext();

    Object next();

    void reset();
}
