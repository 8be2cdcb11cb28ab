package app.animation.lazy;

/** A collaborator WorkSpecHolder holds. */
public interface LazyTracker {
}
