package app.result;

import kotlin.Unit;

/** kotlin.Unit under the name the shrunk query code gives it. */
public final class EmptyResult {
    public static final Unit INSTANCE = Unit.INSTANCE;

    private EmptyResult() {
    }
}
