package me.galriZo.core.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Registry;

import g7.LoaderFactory;
import g7.ModelRegistry;
import g7.u6e6u6d7u6e1;

import app.config.io.FileUtil;

import app.tls.AppSecLauncher;

/**
 * Registers an extra Glide model loader for String models that produce Drawable results.
 */
public final class IconGlideModule extends AppSecLauncher {
    @Override
    public final void registerComponents(Context context, Glide config, Registry registry) {
        FileUtil factory = new FileUtil();
        ModelRegistry modelRegistry = registry.modelLoaderRegistry;
        synchronized (modelRegistry) {
            u6e6u6d7u6e1 modelLoaderRegistry = modelRegistry.modelLoaderRegistry;
            synchronized (modelLoaderRegistry) {
                LoaderFactory loaderFactory = new LoaderFactory(String.class, Drawable.class, factory);
                // Index 0 places this entry ahead of every entry already in the list.
                modelLoaderRegistry.entries.add(0, loaderFactory);
            }
            // Cleared after the insert, under the outer lock, so nothing cached from the older
            // list outlives the change.
            modelRegistry.cache.map.clear();
        }
    }
}
