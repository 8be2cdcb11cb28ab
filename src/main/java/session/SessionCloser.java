package session;

import java.io.Closeable;
import java.io.IOException;

public final class SessionCloser {
    private SessionCloser() {
    }

    /**
     * Closes the session, if any. A failure to close is added to the pending cause, or thrown when
     * there is none.
     */
    public static void close(Closeable session, Throwable cause) {
        if (session == null) {
            return;
        }
        try {
            session.close();
        } catch (IOException e) {
            if (cause == null) {
                throw new RuntimeException(e);
            }
            cause.addSuppressed(e);
        }
    }
}
