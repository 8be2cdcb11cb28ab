package j7;

/** Marker of a listener class; it declares no calls of its own. */
public interface StateListener {
}
