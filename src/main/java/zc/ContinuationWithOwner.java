package zc;

/** MutexImpl's continuation with its owner. */
public final class ContinuationWithOwner {
}
