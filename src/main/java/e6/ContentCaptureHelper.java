package e6;

import android.view.autofill.AutofillId;
import android.view.contentcapture.ContentCaptureSession;

import androidx.annotation.RequiresApi;

/** androidx.core's ContentCaptureSessionCompat calls (API 29). */
@RequiresApi(29)
public final class ContentCaptureHelper {
    private ContentCaptureHelper() {
    }

    /** The autofill id of the virtual child childId under parentId. */
    public static AutofillId getAutofillId(ContentCaptureSession session, AutofillId parentId, long childId) {
        return session.newAutofillId(parentId, childId);
    }
}
