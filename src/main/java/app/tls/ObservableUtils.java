package app.tls;

import dav.DavRequest;
import errors.DavException;
import net.jalvovia.ResponseParser;

/**
 * Base of the WebDAV response parsers.
 */
public abstract class ObservableUtils implements ResponseParser {
    /** Throws unless the status is 2xx. */
    public static void drain(DavRequest req) throws DavException {
        if (req.statusCode < 200 || req.statusCode > 299) {
            throw new DavException("Unexpected response", req.statusCode, req.reason);
        }
    }
}
