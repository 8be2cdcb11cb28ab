package app.animation.lazy;

/** The scope a WorkSpecQuery of kind 0 runs in. */
public interface LayoutScope {
}
