package g7;

import android.net.Uri;

import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.UrlUriLoader;

import java.io.InputStream;

/**
 * Glide's loader of http and https Uris: it loads them through the given GlideUrl loader. kind is
 * the role the caller made it for (the tree makes only kind 1).
 */
public final class ModelLoaderWrapper extends UrlUriLoader<InputStream> implements ModelLoader<Uri, InputStream> {
    public final int kind;

    @SuppressWarnings("unchecked")
    public ModelLoaderWrapper(com.bumptech.glide.load.model.ModelLoader urlLoader, int kind) {
        super((com.bumptech.glide.load.model.ModelLoader<GlideUrl, InputStream>) urlLoader);
        this.kind = kind;
    }
}
