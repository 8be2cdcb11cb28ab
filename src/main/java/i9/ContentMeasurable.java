package i9;

import android.content.Context;

/** A tab view that knows the size of its content (icon and label), as Material's TabView does. */
public interface ContentMeasurable {
    int getContentWidth();

    int getContentHeight();

    Context getContext();

    int getLeft();

    int getTop();

    int getRight();

    int getBottom();
}
