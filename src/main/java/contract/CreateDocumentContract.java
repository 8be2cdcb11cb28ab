/*
 * Opens the system create-document screen with a fixed MIME type and a caller-given title, then
 * turns the reply into the new document's uri or null.
 */
package contract;

import androidx.activity.result.contract.ActivityResultContract.SynchronousResult;

import android.content.Context;
import android.content.Intent;

public final class CreateDocumentContract extends ActivityResultContract {
	public final String mimeType;

	public CreateDocumentContract(String mimeType) {
		this.mimeType = mimeType;
	}

	@Override
	public final SynchronousResult getSynchronousResult(Context context, Object obj) {
		return null;
	}

	@Override
	public Intent createIntent(Context context, Object obj) {
		// The input must be a String; any other type throws ClassCastException.
		String input = (String) obj;
		return new Intent("android.intent.action.CREATE_DOCUMENT")
				.setType(this.mimeType)
				.putExtra("android.intent.extra.TITLE", input);
	}

	@Override
	public final Object parseResult(int i, Intent data) {
		Object obj;
		// only RESULT_OK (-1) carries the created document's uri
		if (i != -1) {
			data = null;
		}
		// For example, result code 0 has nulled data above, so null is returned even when an
		// intent came back.
		if (data != null) {
			obj = data.getData();
		} else {
			obj = null;
		}
		return obj;
	}
}
