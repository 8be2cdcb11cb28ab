package events;

/** The editor scrolled. type: 1 a scroll ended, 2 a fling, at velocityX and velocityY. */
public class EditorEventType extends affinityRun {
    public final int type;
    public final float velocityX;
    public final float velocityY;

    public EditorEventType(int type, float velocityX, float velocityY) {
        this.type = type;
        this.velocityX = velocityX;
        this.velocityY = velocityY;
    }
}
