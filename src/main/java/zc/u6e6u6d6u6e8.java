package zc;

/** MutexImpl's continuation with its owner, under its obfuscated name. */
public final class u6e6u6d6u6e8 {
}
