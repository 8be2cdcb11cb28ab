package app.live;

/**
 * The framework service the app talks to now; null while none is connected or after it died.
 */
public final class LiveServiceHolder {
    public static volatile LiveService current;

    private LiveServiceHolder() {
    }
}
