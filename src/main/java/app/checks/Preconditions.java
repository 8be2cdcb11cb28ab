package app.checks;

/**
 * Argument checks that throw on a missing value.
 */
public final class Preconditions {
    private Preconditions() {
    }

    public static void checkMessage(String message) {
        if (message == null) {
            throw new NullPointerException("message");
        }
    }
}
