package errors;

import androidx.compose.ui.internal.InlineClassHelperKt;

import kotlin.NoWhenBranchMatchedException;

/** Compose UI's state failures: fail throws IllegalStateException, unreachable a missed when branch. */
public final class StateErrors {
    private StateErrors() {
    }

    public static void fail(String message) {
        InlineClassHelperKt.throwIllegalStateException(message);
    }

    public static void unreachable() {
        throw new NoWhenBranchMatchedException();
    }
}
