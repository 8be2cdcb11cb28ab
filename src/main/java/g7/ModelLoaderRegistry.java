package g7;

import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;

/** Glide's MultiModelLoaderFactory as a loader factory's build step sees it. */
public final class ModelLoaderRegistry {
    public final MultiModelLoaderFactory factory;

    public ModelLoaderRegistry(MultiModelLoaderFactory factory) {
        this.factory = factory;
    }

    /** A loader of the registered loaders for that model and data class. */
    public <Model, Data> ModelLoader<Model, Data> build(Class<Model> modelClass, Class<Data> dataClass) {
        return factory.build(modelClass, dataClass);
    }
}
