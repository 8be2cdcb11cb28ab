package app.json;

import java.io.Reader;

/**
 * Gson's JsonReader with the path lookup the number policies use.
 */
public class JsonReader extends com.google.gson.stream.JsonReader {
    public JsonReader(Reader in) {
        super(in);
    }

    /** The path of the value just read when previous is true, else of the next value. */
    public String getPath(boolean previous) {
        return previous ? getPreviousPath() : getPath();
    }
}
