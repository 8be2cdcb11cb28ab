package errors;

import kotlin.KotlinNothingValueException;

/** fail is the throw Kotlin emits after a call that returns Nothing (KotlinNothingValueException). */
public final class NothingValueErrors {
    private NothingValueErrors() {
    }

    public static void fail() {
        throw new KotlinNothingValueException();
    }
}
