package app.json;

import java.io.IOException;

/**
 * JSON text that breaks the reader's strictness.
 */
public class JsonSyntaxError extends IOException {
    public JsonSyntaxError(String message) {
        super(message);
    }
}
