package holder;

import org.jf.dexlib2.dexbacked.util.AnnotationsDirectory;

/**
 * dexlib2's annotation iterator of a class: addOffset seeks it to a member index.
 */
public final class ItemHolder {
    public final AnnotationsDirectory.AnnotationIterator iterator;

    public ItemHolder(AnnotationsDirectory.AnnotationIterator iterator) {
        this.iterator = iterator;
    }

    /** Returns the annotation set offset of the member, or 0. */
    public int addOffset(int index) {
        return iterator.seekTo(index);
    }
}
