package app.flow;

/** Static helpers: getString is stringResource(id). */
public final class RecordFetcher {
    private RecordFetcher() {
    }

    public static String getString(int id, runtime.Composer composer) {
        return u6e6u6d7u6e4.ۦۗۗ(id, composer);
    }
}
