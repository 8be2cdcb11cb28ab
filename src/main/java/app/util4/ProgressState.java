/*
 * Outcome whose toString reads IN_PROGRESS for state zero, otherwise SUCCESS.
 */
package app.util4;

public final class ProgressState extends OperationState {
    public final int state;

    public ProgressState(int state) {
        super();
        this.state = state;
    }

    @Override
    public final String toString() {
        return this.state != 0 ? "SUCCESS" : "IN_PROGRESS";
    }
}
