package com.bumptech.glide;

import android.content.Context;

import java.util.Collections;
import java.util.Set;

import me.galriZo.core.utils.IconGlideModule;

/**
 * The class Glide's annotation processor writes for the app's module; Glide finds it by this name
 * and hands its setup to IconGlideModule.
 */
final class GeneratedAppGlideModuleImpl extends GeneratedAppGlideModule {
    private final IconGlideModule appGlideModule = new IconGlideModule();

    GeneratedAppGlideModuleImpl(Context context) {
    }

    @Override
    public void applyOptions(Context context, GlideBuilder builder) {
        appGlideModule.applyOptions(context, builder);
    }

    @Override
    public void registerComponents(Context context, Glide glide, Registry registry) {
        appGlideModule.registerComponents(context, glide, registry);
    }

    @Override
    public boolean isManifestParsingEnabled() {
        return appGlideModule.isManifestParsingEnabled();
    }

    @Override
    Set<Class<?>> getExcludedModuleClasses() {
        return Collections.emptySet();
    }
}
