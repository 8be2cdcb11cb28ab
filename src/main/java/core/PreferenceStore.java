package core;

/** A collaborator WorkSpecHolder holds. */
public interface PreferenceStore {
}
