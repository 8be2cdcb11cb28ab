/*
 * Holds a view plus a state object that is either a ContentCaptureSession passed in directly or a
 * value created lazily by ObservableUtils.lazy. On API 29 and above, getAutofillId reads that
 * state as a session and asks ContentCaptureHelper for a child autofill id under the view's parent
 * id.
 */
package view.compat;

import a4.ActivityResult;

import app.dispatch.DispatchLambda;

import android.graphics.Matrix;
import android.os.Build;
import android.view.Choreographer;
import android.view.View;
import android.view.autofill.AutofillId;
import android.view.contentcapture.ContentCaptureSession;
import android.view.inputmethod.CursorAnchorInfo;

import com.bumptech.glide.u6e6u6d6u6ec;

import e6.ContentCaptureHelper;

import androidx.compose.ui.input.pointer.PositionCalculator;

import java.util.ArrayList;
import java.util.Objects;

import ops.TextBuffer;
import ops.TextRanges;
import ops.TextSelectionDefaults;

import s2.ConfigDefaults;

import app.tls.ObservableUtils;

public final class ViewAutofillDelegate implements input.InputMethodHelper {
    /**
     * Typed Object because the constructors store different kinds of value, and only the session
     * constructor stores a ContentCaptureSession.
     */
    public final Object state;
    public final View view;

    public ViewAutofillDelegate(View view, PositionCalculator provider) {
        this.view = view;
        new ViewAutofillDelegate(view);
        Choreographer.getInstance();
        long probe = TextSelectionDefaults.DEFAULT_RANGE;
        TextBuffer op = new TextBuffer("");
        int max = op.text.length();
        int defaultOffset = TextSelectionDefaults.DEFAULT_OFFSET;
        // Clamp the packed range (start in the high, end in the low 32 bits) to the text bounds
        int start = (int) (probe >> 32);
        // Example: with a text length of 5, a packed start of 7 becomes 5 and a negative end
        // becomes 0.
        if (start < 0) {
            start = 0;
        }
        if (start > max) {
            start = max;
        }
        int end = (int) (probe & 0xFFFFFFFFL);
        if (end < 0) {
            end = 0;
        }
        if (end > max) {
            end = max;
        }
        // Repacks the clamped pair in the same bit layout so it can be compared with the original
        // value.
        long v = ((long) start << 32) | ((long) end & 0xFFFFFFFFL);
        if (probe != v) {
            TextRanges.pack(start, end);
        }
        int defaultValue = ConfigDefaults.DEFAULT;
        new ArrayList<>();
        this.state = ObservableUtils.lazy(3, new DispatchLambda(20, this));
        new CursorAnchorInfo.Builder();
        new Matrix();
    }

    @Override
    public View getView() {
        return view;
    }

    public ViewAutofillDelegate(ContentCaptureSession session, View view) {
        this.state = session;
        this.view = view;
    }

    public ViewAutofillDelegate(View view) {
        this.view = view;
        this.state = ObservableUtils.lazy(3, new DispatchLambda(19, this));
    }

    public AutofillId getAutofillId(long addChildId) {
        if (Build.VERSION.SDK_INT >= 29) {
            // On API 29 and above the state must be a ContentCaptureSession, so an instance built
            // by either of the other constructors makes this cast throw ClassCastException.
            ContentCaptureSession session = (ContentCaptureSession) this.state;
            ActivityResult parentId = u6e6u6d6u6ec.ۦۗۡ(view);
            // A null parent result throws NullPointerException here instead of being passed on.
            Objects.requireNonNull(parentId);
            return ContentCaptureHelper.getAutofillId(
                    session, (AutofillId) parentId.autofillId, addChildId);
        }
        // Below API 29 no id is produced and callers get null.
        return null;
    }
}
