package app.holder;

import kotlin.jvm.functions.Function0;

/** Holds an optional action; WorkSpecQueries case 9 runs it. */
public final class ActionHolder {
    public Function0 dispatch;
}
