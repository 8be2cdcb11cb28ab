package app.util4;

/**
 * A work operation's state, as WorkManager's Operation.State (whose constructor only its own
 * package may call): its toString names the state.
 */
public abstract class OperationState {
}
