package a4;

/** androidx.core's AutofillIdCompat under the tree's name: the platform AutofillId it wraps. */
public final class ActivityResult {
    public final Object autofillId;

    public ActivityResult(Object autofillId) {
        this.autofillId = autofillId;
    }
}
