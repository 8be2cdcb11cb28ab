package app.codec;

/**
 * Glide's Key, which every Transformation is.
 */
public interface BaseTransformer extends com.bumptech.glide.load.Key {
}
