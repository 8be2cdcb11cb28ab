package events;

/** The editor asks its popups to go away (it lost focus or was detached). */
public class EditorDismissEvent extends affinityRun {
}
