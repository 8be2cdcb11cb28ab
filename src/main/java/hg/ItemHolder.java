/*
 * Lets an implementor build Glide's Uri-to-InputStream loader from a ModelLoaderRegistry: Glide's
 * own build call wraps its MultiModelLoaderFactory and forwards it.
 */
package hg;

import android.net.Uri;

import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;

import g7.ModelLoader;
import g7.ModelLoaderRegistry;

import java.io.InputStream;

/** Glide's ModelLoaderFactory for Uri streams; build gets the registry in this tree's name. */
public interface ItemHolder extends ModelLoaderFactory<Uri, InputStream> {
    ModelLoader build(ModelLoaderRegistry registry);

    @Override
    @SuppressWarnings("unchecked")
    default com.bumptech.glide.load.model.ModelLoader<Uri, InputStream> build(MultiModelLoaderFactory factory) {
        // A new registry wraps the factory on each call.
        return build(new ModelLoaderRegistry(factory));
    }

    /**
     * Left empty, so implementors only write the registry form of build.
     */
    @Override
    default void teardown() {
    }
}
