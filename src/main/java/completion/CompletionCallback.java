package completion;

/**
 * Receives the code editor's completion events.
 */
public interface CompletionCallback {
}
