package checks;

import androidx.compose.ui.internal.InlineClassHelperKt;

/** Compose UI's precondition failure: throws IllegalArgumentException with the message. */
public final class Preconditions {
    private Preconditions() {
    }

    public static void require(String message) {
        InlineClassHelperKt.throwIllegalArgumentException(message);
    }
}
