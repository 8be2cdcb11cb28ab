package gesture;

import okhttp3.Request;

/**
 * okhttp's request builder under the name the WebDAV calls use; kind is kept as given.
 */
public class RequestBuilder extends Request.Builder {
    public final int kind;

    public RequestBuilder(int kind) {
        this.kind = kind;
    }
}
