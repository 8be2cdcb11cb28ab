package g7;

/** A Glide model loader made by this tree's loader factories. */
public interface ModelLoader<Model, Data> extends com.bumptech.glide.load.model.ModelLoader<Model, Data> {
}
