package e2;

/** A value-less layout node step; Compose 1.7 has none. */
public final class NodeCallback {
}
