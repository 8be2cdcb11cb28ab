package app.codec;

import java.io.File;

import com.bumptech.glide.load.Options;

// Writes a source object to the given file.
public interface ResourceEncoder {
    /**
     * Returns whether the source was written to the file.
     */
    boolean encode(Object source, File file, Options options);
}
