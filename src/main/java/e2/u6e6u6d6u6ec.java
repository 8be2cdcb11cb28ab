package e2;

/** A value-less layout node step; Compose 1.7 has none. */
public final class u6e6u6d6u6ec {
}
