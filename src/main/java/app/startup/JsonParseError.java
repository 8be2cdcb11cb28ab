package app.startup;

import com.google.gson.JsonParseException;

/**
 * A value that could not be parsed or initialized.
 */
public class JsonParseError extends JsonParseException {
    public JsonParseError() {
        super((String) null);
    }

    public JsonParseError(String message, Throwable cause) {
        super(message, cause);
    }

    public JsonParseError(Throwable cause) {
        super(cause);
    }
}
