package app.popup;

import app.popup.anim.AnimationController;

/**
 * A popup whose show and hide animations run through its controller.
 */
public abstract class AnimatedHost {
    public final AnimationController controller = new AnimationController();
}
