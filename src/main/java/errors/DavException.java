package errors;

import java.io.IOException;

/**
 * A WebDAV call that failed: the message with the response's status code and reason phrase.
 */
public class DavException extends IOException {
    public final int statusCode;
    public final String reason;

    public DavException(String message, int statusCode, String reason) {
        super(message + ": " + statusCode + " " + reason);
        this.statusCode = statusCode;
        this.reason = reason;
    }
}
