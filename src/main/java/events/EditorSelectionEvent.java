package events;

import text.TextPosition;

/** The selection moved. action: 1 a jump, 2 a typed or deleted change, 3 one character on. */
public class EditorSelectionEvent extends affinityRun {
    public final boolean fromUser;
    public final int action;
    public final TextPosition startPos;
    public final TextPosition endPos;

    public EditorSelectionEvent(boolean fromUser, int action, TextPosition startPos, TextPosition endPos) {
        this.fromUser = fromUser;
        this.action = action;
        this.startPos = startPos;
        this.endPos = endPos;
    }
}
