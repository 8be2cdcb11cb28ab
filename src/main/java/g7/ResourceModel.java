package g7;

import com.bumptech.glide.load.model.GlideUrl;

/** Glide's GlideUrl: loaders registered for GlideUrl serve this class too. */
public class ResourceModel extends GlideUrl {
    public ResourceModel(String url) {
        super(url);
    }
}
