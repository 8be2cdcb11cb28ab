package app.popup.anim;

/**
 * Whether a popup animation runs, and what it holds until it ends.
 */
public final class AnimationController {
    public boolean animating;
    public MultiTypeHolder holder;
}
