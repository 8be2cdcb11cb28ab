package events;

import android.view.KeyEvent;

/**
 * A key reached the editor. action 2 is a key down; consumed and skipped say another listener took
 * it. A listener that handles it sets result and resultCode.
 */
public class EditorKeyEvent extends affinityRun {
    public final int action;
    public final KeyEvent event;
    public boolean consumed;
    public boolean skipped;
    public boolean result;
    public Integer resultCode;

    public EditorKeyEvent(int action, KeyEvent event) {
        this.action = action;
        this.event = event;
    }
}
