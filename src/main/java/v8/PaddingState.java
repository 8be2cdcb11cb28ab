package v8;

import com.google.android.material.internal.ViewUtils;

/** Material's relative padding (start, top, end, bottom) of a view. */
public class PaddingState extends ViewUtils.RelativePadding {
    public PaddingState(ViewUtils.RelativePadding other) {
        super(other);
    }
}
