/*
 * Encoder contract that also reports a version for given options.
 */
package app.codec;

import com.bumptech.glide.load.Options;

public interface VersionedDecoder extends ResourceEncoder {
    int getVersion(final Options options);
}
