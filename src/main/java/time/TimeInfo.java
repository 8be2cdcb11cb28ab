package time;

/** A collaborator WorkSpecHolder holds. */
public interface TimeInfo {
}
