package app.codec;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.Resource;

import java.io.IOException;

// Decodes a source object into a Resource.
// @see #decode(Object, int, int, Options)
public interface ResourceDecoder {
    /**
     * Reports whether this decoder can decode the source with these options.
     */
    boolean handles(
        final Object source,
        final Options options
    );

    /**
     * Read failures surface as IOException.
     */
    Resource decode(
        final Object source,
        final int width,
        final int height,
        final Options options
    ) throws IOException;
}
