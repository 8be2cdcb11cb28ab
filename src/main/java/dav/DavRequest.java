package dav;

import java.io.IOException;

import errors.DavException;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * A finished WebDAV call as the response parsers read it: status code, reason phrase and body.
 */
public final class DavRequest {
    public final int statusCode;
    public final String reason;
    public final ResponseBody body;

    public DavRequest(Response response) {
        this.statusCode = response.code();
        this.reason = response.message();
        this.body = response.body();
    }

    /** The body as text; null without a body. */
    public String text() throws DavException {
        try {
            return body == null ? null : body.string();
        } catch (IOException e) {
            throw new DavException("Cannot read response", statusCode, reason);
        }
    }
}
