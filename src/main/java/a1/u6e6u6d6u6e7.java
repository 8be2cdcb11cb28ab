package a1;

/** Compose's ComposableLambdaImpl under its obfuscated name. */
public final class u6e6u6d6u6e7 extends gesture.ComposableLambdaHolder {
    public u6e6u6d6u6e7(int key, Object block, boolean tracked) {
        super(key, block, tracked);
    }
}
