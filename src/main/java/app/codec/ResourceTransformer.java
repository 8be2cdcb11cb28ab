package app.codec;

import android.content.Context;

import com.bumptech.glide.load.engine.Resource;

// Transforms a {@link Resource} for the given context and output size.
public interface ResourceTransformer extends BaseTransformer {
    /**
     * Returns the resource transformed for the requested output width and height.
     */
    Resource transform(
        Context context,
        Resource resource,
        int outputWidth,
        int outputHeight
    );
}
