package lookup;

/** androidx.tracing: whether tracing is on, and a section label cut to the 127 characters allowed. */
public final class Tracing {
    private Tracing() {
    }

    public static boolean isEnabled() {
        return androidx.tracing.Trace.isEnabled();
    }

    public static String sectionName(String label) {
        return label.length() <= 127 ? label : label.substring(0, 127);
    }
}
