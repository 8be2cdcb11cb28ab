/*
 * Routes completion-popup reactions to editor events. Each instance gets a kind that fixes which
 * event class onEvent casts its argument to and handles. Every branch acts on the shared
 * BackupStateSwitchMap by hiding, dismissing or refreshing the popup, or by moving or committing
 * the selection. Selection, scroll, key and text-change events decide between closing and
 * refreshing from positions, velocities and key codes. The event passed in must match the kind,
 * because each branch casts without checking and a mismatch throws ClassCastException.
 */
package app.completion;

import android.widget.ListView;
import android.widget.PopupWindow;

import events.EditorChangeEvent;
import events.EditorDismissEvent;
import events.EditorEventListener;
import events.EditorEventType;
import events.EditorKeyEvent;
import events.EditorSelectionEvent;
import events.affinityRun;

import io.github.rosemoe.sora.widget.CodeEditor;

import app.prefs.BooleanPreference;
import text.TextPosition;

import app.util3.ValueHelper;

public final class CompletionEventHandler implements EditorEventListener {

    /**
     * Chosen once at construction: 0 handles dismiss events, 1 selection changes, 2 events with a
     * type and fling velocities, 3 key events and 4 text changes; any other value goes to the
     * default branch.
     */
    public final int kind;
    /**
     * Represents the delegated state.
     *
     */
    public final BackupStateSwitchMap backupState;

    /**
     * Constructs a new CompletionEventHandler with the specified kind.
     *
     */
    public CompletionEventHandler(BackupStateSwitchMap state, int kind) {
        this.kind = kind;
        this.backupState = state;
    }

    @Override
    public final void onEvent(affinityRun e, BooleanPreference que) {
        // The kind selects which editor event this handler reacts to.
        switch (this.kind) {
            case 0:
                EditorDismissEvent event = (EditorDismissEvent) e;
                BackupStateSwitchMap backup = this.backupState;
                // Calls hide rather than dismiss; the default branch also clears visible and the
                // loading flag.
                backup.hide();
                return;
            case 1:
                EditorSelectionEvent event2 = (EditorSelectionEvent) e;
                BackupStateSwitchMap backup2 = this.backupState;
                PopupWindow popup = backup2.popupWindow;
                CodeEditor editor = backup2.editor;
                // A selection moved by the user, or a popup not meant to be visible, closes
                // completion before the action is looked at.
                if (event2.fromUser || !backup2.visible) {
                    backup2.dismiss();
                    return;
                }
                int action = event2.action;
                boolean refresh = false;
                // Action 1 dismisses (the else below), actions 2 and 3 may refresh, and any other
                // action leaves the popup as it is.
                if (action != 1) {
                    TextPosition start = event2.startPos;
                    TextPosition end = event2.endPos;
                    if (action == 2) {
                        boolean isComposing = editor.hasComposingText();
                        if (isComposing && !editor.getProps().autoCompletionOnComposing) {
                            backup2.dismiss();
                        }
                        else {
                            if (end.column == 0 || start.line != end.line) {
                                backup2.dismiss();
                            }
                            else {
                                refresh = true;
                            }
                        }
                        // Runs after whichever branch was taken, reading isShowing after any
                        // dismiss, so selecting follows the popup's state at that point.
                        backup2.setSelecting(popup.isShowing());
                    }
                    else if (action == 3) {
                        boolean isComposing = editor.hasComposingText();
                        if (!isComposing && popup.isShowing()) {
                            // Keeps the popup only for a span of exactly one column on one line,
                            // for example start 4:7 and end 4:8; start 4:7 and end 4:9 dismisses.
                            // Nothing happens while composing or while the popup is hidden.
                            if (start.line != end.line || start.column != end.column - 1) {
                                backup2.dismiss();
                            }
                            else {
                                backup2.setSelecting(true);
                                refresh = true;
                            }

                        }
                    }
                } else {
                    backup2.dismiss();
                }
                // The refresh is deferred to this point so it runs once, after setSelecting.
                if (refresh) {
                    backup2.refresh();
                }
                return;
            case 2:
                EditorEventType event3 = (EditorEventType) e;
                int type = event3.type;
                BackupStateSwitchMap backup3 = this.backupState;
                // Type 1 clears the selecting flag. Type 2 compares fling speed with 2000 dp
                // units: with a dp unit of 2.0 the limit is 4000, so a velocityY of -4100
                // dismisses.
                if (type == 1) {
                    backup3.setSelecting(false);
                } else if (type == 2) {
                    float targetW = backup3.editor.getDpUnit() * 2000;
                    if (Math.abs(event3.velocityX) >= targetW || Math.abs(event3.velocityY) >= targetW) {
                        backup3.dismiss();
                    }
                }
                return;
            case 3:
                BackupStateSwitchMap backup4 = this.backupState;
                CompletionAdapter adapter = backup4.adapter;
                int selected = backup4.selectedIndex;
                EditorKeyEvent event4 = (EditorKeyEvent) e;
                // Keys count only on action 2, when the event is neither consumed nor skipped,
                // meta bit 4096 is clear and the popup is showing.
                if (event4.action == 2 && !event4.consumed && (event4.event.getMetaState() & 4096) == 0 && !event4.skipped) {
                    if (backup4.popupWindow.isShowing()) {
                        int keyCode = event4.event.getKeyCode();
                        switch (keyCode) {
                            // Key code 19 (KEYCODE_DPAD_UP) moves the selection up one row; at
                            // index 0 it stays put, but the event is still marked handled with
                            // result code 3.
                            case 19: {
                                ListView list = (ListView) backup4.listHolder.listView;
                                if (selected > 0) {
                                    selected--;
                                    backup4.selectedIndex = selected;
                                    ((CompletionAdapter)list.getAdapter()).notifyDataSetChanged();
                                    if (selected != -1) {
                                        // The list scrolls to keep the selected item in view.
                                        backup4.layout.ensureListPositionVisible(selected, adapter.getItemHeight());
                                    }

                                }
                                event4.result = true;
                                event4.resultCode = Integer.valueOf(3);
                                return;
                            }
                            case 20: {
                                ListView list = (ListView) backup4.listHolder.listView;
                                // Key code 20 (KEYCODE_DPAD_DOWN) stops at the adapter's last row:
                                // with 5 items, index 4 does not advance, yet the event is still
                                // marked handled.
                                if (selected + 1 < list.getAdapter().getCount()) {
                                    selected++;
                                    backup4.selectedIndex = selected;
                                    ((CompletionAdapter)list.getAdapter()).notifyDataSetChanged();
                                    if (selected != -1) {
                                        // The list scrolls to keep the selected item in view.
                                        backup4.layout.ensureListPositionVisible(selected, adapter.getItemHeight());
                                    }

                                }
                                event4.result = true;
                                event4.resultCode = Integer.valueOf(3);
                                return;
                            }
                            default:
                                // Tab (61) or Enter (66) commits the current index, and page up or
                                // down (92, 93) closes the popup; unlike the arrow keys, these
                                // paths leave result and resultCode unset.
                                if ((keyCode == 61 || keyCode == 66)) {
                                    backup4.select(selected);
                                } else if (keyCode == 92 || keyCode == 93) {
                                    backup4.dismiss();
                                }
                                return;
                        }
                    }
                }
                return;
            case 4:
                EditorChangeEvent event5 = (EditorChangeEvent) e;
                TextPosition position = event5.position;
                BackupStateSwitchMap backup5 = this.backupState;
                // A skipped change closes the popup.
                if (event5.isSkipped()) {
                    backup5.dismiss();
                    return;
                }
                int kind = event5.kind;
                // Kinds 0, 2, 3, 4 and 6 fall through to the dismiss below; the other kinds are
                // checked against the anchor.
                if (kind != 2 && kind != 3 && kind != 4 && kind != 6 && kind != 0) {
                    TextPosition start2 = backup5.anchor;
                    boolean start3 = false;
                    // The first tracked change only stores a copy of its position as the anchor,
                    // with no refresh or dismiss; this handler never moves the anchor afterwards.
                    if (start2 == null) {
                        backup5.anchor = position.copy();
                        return;
                    } else {
                        // Only kind 7 acts once an anchor exists. On another line it dismisses
                        // whether or not the popup shows. On the anchor line, with the popup
                        // showing, a move of at most one column (anchor column 4, position 5)
                        // refreshes when the column is above 0 and dismisses at column 0. A larger
                        // jump (position 7) returns with no change.
                        if (kind == 7) {
                            if (start2.line == position.line) {
                                PopupWindow popup2 = backup5.popupWindow;
                                if (popup2.isShowing()) {
                                    if (Math.abs(start2.column - position.column) > 1) {
                                        return;
                                    }
                                    if (position.column > 0) {
                                        start3 = true;
                                    }
                                    if (start3) {
                                        backup5.refresh();
                                    } else {
                                        backup5.dismiss();
                                    }
                                }
                            }
                            else {
                                backup5.dismiss();
                            }
                        }
                        return;
                    }
                }
                backup5.dismiss();
                return;
            default:
                // A null event resets the popup fully: visible is cleared, loading stopped, then
                // the popup is dismissed. Any other event here only calls ValueHelper.reset.
                if (e == null) {
                    BackupStateSwitchMap backup6 = this.backupState;
                    backup6.visible = false;
                    backup6.loader.setLoading(false);
                    backup6.dismiss();
                    return;
                }
                ValueHelper.reset();
                return;
        }
    }
}
