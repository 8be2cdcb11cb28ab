package tb;

import kotlin.ResultKt;

/**
 * Checks on a raw coroutine result.
 */
public final class ResultChecks {
    private ResultChecks() {
    }

    /** Throws the failure a raw result holds; a success passes. */
    public static void throwIfFailure(Object result) {
        ResultKt.throwOnFailure(result);
    }

    /** The same as throwIfFailure, under the stdlib's own name. */
    public static void throwOnFailure(Object result) {
        ResultKt.throwOnFailure(result);
    }

    /** The raw result that holds the failure. */
    public static Object failure(Throwable e) {
        return ResultKt.createFailure(e);
    }
}
