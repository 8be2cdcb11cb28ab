package events;

/** The editor scrolled. type: 1 a scroll ended, 2 a fling. */
public class EditorEventType extends affinityRun {
    public final int type;

    public EditorEventType(int type) {
        this.type = type;
    }
}
