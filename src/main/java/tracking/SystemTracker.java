package tracking;

/** A collaborator WorkSpecHolder is given. */
public interface SystemTracker {
}
