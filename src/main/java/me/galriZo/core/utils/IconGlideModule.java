package me.galriZo.core.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Registry;

import app.config.io.FileUtil;

import com.bumptech.glide.module.AppGlideModule;

/**
 * Registers an extra Glide model loader for String models that produce Drawable results.
 */
public final class IconGlideModule extends AppGlideModule {
    @Override
    public final void registerComponents(Context context, Glide config, Registry registry) {
        FileUtil factory = new FileUtil();
        // Index 0 places this entry ahead of every entry already in the list; prepend also clears
        // the cached loaders, so nothing cached from the older list outlives the change.
        registry.prepend(String.class, Drawable.class, factory);
    }
}
