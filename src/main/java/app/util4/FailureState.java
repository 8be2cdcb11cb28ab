/*
 * Failure outcome holding a Throwable; toString shows its message in parentheses.
 */
package app.util4;

public final class FailureState extends OperationState {
    public final Throwable error;

    public FailureState(Throwable th) {
        super();
        this.error = th;
    }

    @Override
    public final String toString() {
        return "FAILURE (" + this.error.getMessage() + ")";
    }
}
